package unnamed;

import android.text.Html;

/**
 * The screens' display-text clean-up (named aw4.a): provider titles and descriptions come with
 * HTML entities and runs of white space; a is the text as shown.
 */
public final class aw4 {
    public static String a(String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString().replaceAll("\\s+", " ").trim();
    }
}
