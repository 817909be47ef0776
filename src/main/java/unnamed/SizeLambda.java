package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A lazy list item's key (kinds 8 to 10): a playback log entry's time and source (8), a profile's id
 * (9), a preset item's name (10).
 */
public final class SizeLambda implements Function1 {
    private final int kind;

    public SizeLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            case 8:
                StatusEntry entry = (StatusEntry) item;
                return entry.getTime() + ":" + entry.getSourceName();
            case 9:
                return ((RequestOptions) item).getProfileId();
            default:
                return ((PresetItems.Item) item).name;
        }
    }
}
