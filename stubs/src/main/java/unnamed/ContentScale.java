package unnamed;

/** Stands in for Compose's ContentScale: Crop and Fit. */
public final class ContentScale {
    public static final ContentScale Crop = new ContentScale(), Fit = new ContentScale();
}
