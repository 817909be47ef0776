package unnamed;

import kotlin.jvm.functions.Function1;

/** The catalogue poster's image error callback: reports the failed URL to onImageError. */
public final class PosterError implements Function1 {
    private final Function1 onImageError;
    private final String url;

    public PosterError(int kind, Function1 onImageError, String url) {
        this.onImageError = onImageError;
        this.url = url;
    }

    @Override
    public Object invoke(Object error) {
        return onImageError.invoke(url);
    }
}
