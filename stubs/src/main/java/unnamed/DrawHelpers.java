package unnamed;

/** Stands in for a Compose drawWithCache preparing step (invented name). */
public final class DrawHelpers {
    public static PreparedDrawing prepare(DrawCacheScope scope, float halfWidth) {
        return new PreparedDrawing(halfWidth);
    }
}
