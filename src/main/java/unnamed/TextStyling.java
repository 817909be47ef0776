package unnamed;

/** A text style of the app's theme (AppUtils keeps three, which nothing reads). */
public final class TextStyling {
}
