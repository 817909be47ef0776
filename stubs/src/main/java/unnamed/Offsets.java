package unnamed;

import android.view.View;

/** Stands in for Compose's Offset operations on packed float pairs (x in the high 32 bits, y in the low). */
final class Offsets {
    static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    static boolean isEqual(long first, long second) {
        return first == second;
    }

    static long plus(long first, long second) {
        return pack(DrawingScope.x(first) + DrawingScope.x(second), DrawingScope.y(first) + DrawingScope.y(second));
    }

    static long minus(long first, long second) {
        return pack(DrawingScope.x(first) - DrawingScope.x(second), DrawingScope.y(first) - DrawingScope.y(second));
    }
}

/** Stands in for Compose's LayoutCoordinates over the View a node is laid out in; positions are packed Offsets. */
final class LayoutCoords {
    final View view;

    LayoutCoords(View view) {
        this.view = view;
    }

    /** localToRoot(offset): the offset in the window. */
    long localToRoot(long offset) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return Offsets.plus(Offsets.pack(location[0], location[1]), offset);
    }

    /** localPositionOf(source, offset): a point of source in these coordinates. */
    long positionRelativeTo(LayoutCoords source, long offset) {
        return Offsets.minus(source.localToRoot(offset), localToRoot(0L));
    }
}
