package unnamed;

/** Stands in for Compose's Density (obfuscated nw0): C = Dp.toPx. */
public final class nw0 {
    final float density;

    nw0(float density) {
        this.density = density;
    }

    public final float C(float dp) {
        return dp * density;
    }
}
