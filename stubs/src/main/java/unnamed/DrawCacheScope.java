package unnamed;

/**
 * Stands in for Compose's CacheDrawScope (invented name): the packed size of the drawn area and
 * onDraw, which keeps the draw block to run.
 */
public class DrawCacheScope {
    public Params cacheParams;
    public Object drawBlock;

    public Object onDraw(Object block) {
        drawBlock = block;
        return block;
    }

    /** Stands in for Compose's BuildDrawCacheParams: getSize is the packed Size. */
    public interface Params {
        long getSize();
    }
}
