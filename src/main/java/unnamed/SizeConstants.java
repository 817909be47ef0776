package unnamed;

/** The sources page's fixed width in dp. */
public final class SizeConstants {
    public static final int width = 720;

    private SizeConstants() {
    }
}
