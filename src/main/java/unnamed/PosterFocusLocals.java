package unnamed;

/** The composition local of a listener told the poster URL of the focused catalogue item (none by default). */
public final class PosterFocusLocals {
    public static final b31 LocalPosterFocusListener = new b31(null);
}
