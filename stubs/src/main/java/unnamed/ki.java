package unnamed;

import java.util.List;

/**
 * The catalogue poster's image fallback (named ki): the first of its URLs that is not null
 * and has not failed to load; b is that URL (null when none is left), failed moves past a URL.
 */
public final class ki {
    private final List urls;
    private final ew2 failedCount = ox2.n(0);

    public ki(List urls) {
        this.urls = urls;
    }

    public String b() {
        int skip = (Integer) failedCount.getValue();
        for (Object url : urls) {
            if (url == null) continue;
            if (skip-- == 0) return (String) url;
        }
        return null;
    }

    public void failed(String url) {
        if (url != null && url.equals(b())) failedCount.setValue((Integer) failedCount.getValue() + 1);
    }
}
