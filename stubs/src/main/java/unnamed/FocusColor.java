package unnamed;

/** Stands in for tv-material3's focused Border colour as the Surface reads it (FocusColor.color). */
public final class FocusColor {
    public final long color;

    public FocusColor(long color) {
        this.color = color;
    }
}
