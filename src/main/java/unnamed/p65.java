package unnamed;

/** The catalogue poster's image error callback: reports the failed URL to onImageError. */
public final class p65 implements jj1 {
    private final jj1 onImageError;
    private final String url;

    public p65(int kind, jj1 onImageError, String url) {
        this.onImageError = onImageError;
        this.url = url;
    }

    @Override
    public Object b(Object error) {
        return onImageError.b(url);
    }
}
