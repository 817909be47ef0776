package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Compose lazy-layout pieces the first commit's copy of a lazy grid's measured line
 * (LineLayout) uses: the measured item interface it implements (LineItem), a measured child (LayoutItem: its
 * cross-axis size and content), the item animator's hook told of each placement (PlacementHook), the placement
 * scope (Placer: placeItem records each child at its packed offset), IntOffset addition (OffsetUtil),
 * LayoutDirection (j92) and Kotlin's check failure (Check.fail).
 */
interface LineItem {
    int getSize();

    int getIndex();

    long getOffset(int slot);

    Object getKey();

    void setPosition(int y, int layoutWidth, int height);

    void markAsPlaced();

    Object getPlaceableKey(int slot);

    int getDepth();

    int getBottom();
}

final class LayoutItem {
    final int crossSize;
    private final Object content;

    LayoutItem(int crossSize, Object content) {
        this.crossSize = crossSize;
        this.content = content;
    }

    Object getContent() {
        return content;
    }
}

interface PlacementHook {
    void onPlace(int index, Object key);
}

final class Placer {
    final List<Object> items = new ArrayList<>();
    final List<Long> offsets = new ArrayList<>();

    static void placeItem(Placer placer, LayoutItem item, long offset) {
        placer.items.add(item);
        placer.offsets.add(offset);
    }
}

final class OffsetUtil {
    private OffsetUtil() {
    }

    /** The sum of two packed IntOffsets (x in the high 32 bits, y in the low). */
    static long offsetOf(long first, long second) {
        int x = (int) (first >> 32) + (int) (second >> 32);
        int y = (int) first + (int) second;
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }
}

enum j92 {
    Ltr,
    Rtl
}

final class Check {
    private Check() {
    }

    static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
