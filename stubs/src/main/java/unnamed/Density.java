package unnamed;

/** Stands in for Compose's Density: C (the name its callers use) and toPx are Dp.toPx. */
public final class Density implements DensityInfo {
    final float density;

    Density(float density) {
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
