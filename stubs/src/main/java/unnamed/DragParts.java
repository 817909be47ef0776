package unnamed;

import unnamed.lib.TrackerState;

/**
 * Stands in for the pieces of Compose's indirect-pointer drag detector that DragTracker uses: the draggable node
 * (DraggableNode: its orientation, dispatch hands a drag event to its handler), Orientation (AxisOrientation), a
 * pointer change (PointerSample: uptime and packed position), the phase states, the drag events (TrackingStarted,
 * TrackedDelta), the decay state (FlingDecayState) and the sample buffers (SampleBuffer over a LinearBuffer or
 * LongRingBuffer, MutableLongList).
 */
class DraggableNode extends vr2 {
    AxisOrientation orientation;
    final kotlin.jvm.functions.Function1<Object, ?> onEvent;

    DraggableNode(AxisOrientation orientation, kotlin.jvm.functions.Function1<Object, ?> onEvent) {
        this.orientation = orientation;
        this.onEvent = onEvent;
    }

    void dispatch(Object event) {
        onEvent.invoke(event);
    }
}

enum AxisOrientation {
    Vertical,
    Horizontal
}

enum TrackingPhase {
    NotInitialized
}

final class PointerSample {
    long uptimeMillis;
    long position;
}

final class InitialState extends TrackerState {
    TrackingPhase state;
    boolean moving;
}

final class DraggingState extends TrackerState {
}

final class FlingState extends TrackerState {
    PointerSample position;
    long timeNanos;
    boolean finished;
}

final class DragState extends TrackerState {
    PointerSample position;
    long timeNanos;
}

final class FlingDecayState {
    AxisOrientation orientation;
    long startOffset;

    FlingDecayState(AxisOrientation orientation) {
        this.orientation = orientation;
    }
}

record TrackingStarted(long startPoint) {
}

record TrackedDelta(long delta, boolean isIndirectPointerEvent) {
}

final class SampleBuffer {
    Object storage;
    int cursor;

    SampleBuffer(int capacity, char unused) {
    }
}

final class LinearBuffer {
}

final class LongRingBuffer {
    long[] values = new long[4];
    int count;

    void add(long value) {
        if (count == values.length) values = java.util.Arrays.copyOf(values, count * 2);
        values[count++] = value;
    }
}
