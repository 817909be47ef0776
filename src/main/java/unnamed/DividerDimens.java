package unnamed;

/** The settings divider's size: a 1 dp line with 12 dp above and below it. */
public final class DividerDimens {
    public static final float thickness = 1.0F;
    public static final float verticalPadding = 12.0F;

    private DividerDimens() {
    }
}
