package unnamed;

import kotlin.jvm.functions.Function1;

/** The details poster's image error callback (kind 24): the fallback moves past the URL that failed. */
public final class DetailPosterError implements Function1 {
    private final ki image;
    private final String url;

    public DetailPosterError(int kind, ki image, String url) {
        this.image = image;
        this.url = url;
    }

    @Override
    public Object invoke(Object error) {
        image.failed(url);
        return kotlin.Unit.INSTANCE;
    }
}
