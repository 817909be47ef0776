package unnamed;

/** Stands in for Compose's Density (obfuscated nw0): C and toPx = Dp.toPx. */
public final class nw0 implements DensityInfo {
    final float density;

    nw0(float density) {
        this.density = density;
    }

    public final float C(float dp) {
        return dp * density;
    }

    @Override
    public float toPx(float dp) {
        return C(dp);
    }
}
