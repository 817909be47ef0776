package unnamed;

/** The catalogue poster's image error callback: reports the failed URL to onImageError. */
public final class PosterError implements jj1 {
    private final jj1 onImageError;
    private final String url;

    public PosterError(int kind, jj1 onImageError, String url) {
        this.onImageError = onImageError;
        this.url = url;
    }

    @Override
    public Object b(Object error) {
        return onImageError.b(url);
    }
}
