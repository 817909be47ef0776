package unnamed;

/** The details poster's image error callback (kind 24): the fallback moves past the URL that failed. */
public final class DetailPosterError implements jj1 {
    private final ki image;
    private final String url;

    public DetailPosterError(int kind, ki image, String url) {
        this.image = image;
        this.url = url;
    }

    @Override
    public Object b(Object error) {
        image.failed(url);
        return kotlin.Unit.INSTANCE;
    }
}
