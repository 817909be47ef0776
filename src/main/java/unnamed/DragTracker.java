/*
 * Tracks one drag gesture for a DraggableNode. It keeps reusable init, drag and fling state
 * objects and points activeState at the current one. startTracking must run first: it creates the
 * velocity tracker that requireVelocityTracker otherwise fails without, zeroes the accumulated
 * offset and records the node's root position. addPosition then adds samples compensated for the
 * node's own movement, keeps up to three recent deltas and dispatches their average. startFling,
 * setDragState and resetToNotInitialized switch the active state.
 */
package unnamed;

import unnamed.lib.RingTracker;
import unnamed.lib.TrackerState;

public final class DragTracker {
    public InitialState initState;
    public DraggingState draggingState;
    public FlingState flingState;
    public DragState dragState;
    public TrackerState activeState;
    public RingTracker velocityTracker;
    public FlingDecayState decayAnimation;
    public final DraggableNode host;
    public long lastPosition;
    public final SampleBuffer linearTracker;
    public final SampleBuffer ringTracker;
    /**
     * Sum of the host's own movement in root coordinates since startTracking, passed along with
     * every velocity sample.
     */
    public long accumulatedOffset;

    public DragTracker(DraggableNode host) {
        this.host = host;
        // 0x7FC000007FC00000 marks an unspecified position
        this.lastPosition = 9205357640488583168L;
        SampleBuffer linear = new SampleBuffer(1, '\0');
        linear.storage = new LinearBuffer();
        this.linearTracker = linear;
        SampleBuffer ring = new SampleBuffer(6, '\0');
        ring.storage = new LongRingBuffer();
        this.ringTracker = ring;
        this.accumulatedOffset = 0L;
    }

    /**
     * Reuses or creates the FlingState and the decay animation, refreshing the animation's
     * orientation from host and its start offset. It then makes the fling state active with
     * finished cleared.
     */
    public static void startFling(DragTracker tracker, PointerSample position, long timeNanos, long startOffset, int mask) {
        // bit 2 of the mask: startOffset was not passed
        if ((mask & 4) != 0) {
            startOffset = 0L;
        }
        DraggableNode host = tracker.host;
        FlingState flingState = tracker.flingState;
        if (flingState == null) {
            flingState = new FlingState();
            flingState.position = null;
            flingState.timeNanos = Long.MAX_VALUE;
            flingState.finished = false;
            tracker.flingState = flingState;
        }
        flingState.position = position;
        flingState.timeNanos = timeNanos;
        FlingDecayState decayAnimation = tracker.decayAnimation;
        AxisOrientation orientation = host.orientation;
        if (decayAnimation == null) {
            tracker.decayAnimation = new FlingDecayState(orientation);
            tracker.decayAnimation.startOffset = startOffset;
        } else {
            decayAnimation.orientation = orientation;
            decayAnimation.startOffset = startOffset;
        }
        flingState.finished = false;
        tracker.activeState = flingState;
    }

    public final void resetToNotInitialized() {
        InitialState initialState = this.initState;
        TrackingPhase notInitialized = TrackingPhase.NotInitialized;
        if (initialState == null) {
            initialState = new InitialState();
            initialState.state = notInitialized;
            initialState.moving = false;
            this.initState = initialState;
        }
        initialState.state = notInitialized;
        initialState.moving = false;
        this.activeState = initialState;
    }

    /**
     * decayAnimation must not be null. Its start offset is reset to 0 whenever dragging becomes
     * active.
     */
    public final void setDragState(PointerSample position, long timeNanos, FlingDecayState decayAnimation) {
        DragState dragState = this.dragState;
        if (dragState == null) {
            dragState = new DragState();
            dragState.position = null;
            dragState.timeNanos = Long.MAX_VALUE;
            this.dragState = dragState;
        }
        dragState.position = position;
        dragState.timeNanos = timeNanos;
        decayAnimation.startOffset = 0L;
        this.activeState = dragState;
    }

    public final RingTracker requireVelocityTracker() {
        RingTracker ringTracker = this.velocityTracker;
        if (ringTracker != null) {
            return ringTracker;
        }
        Failures.fail("Velocity Tracker not initialized.");
        return null;
    }

    /**
     * Each call first adds to accumulatedOffset how far the host moved in root coordinates since
     * the previous call, unless no position is known yet. Deltas whose component along the host's
     * axis is 2 or less in absolute value stop there, adding no sample and dispatching nothing.
     */
    public final void addPosition(PointerSample sample, DensityInfo density, long delta) {
        DraggableNode host = this.host;
        long position = CoreHelpers.requireCoordinates(host).localToRoot(0L);
        if (!Offsets.isEqual(lastPosition, 9205357640488583168L) && !Offsets.isEqual(position, lastPosition)) {
            long moved = Offsets.minus(position, lastPosition);
            this.accumulatedOffset = Offsets.plus(this.accumulatedOffset, moved);
        }
        lastPosition = position;
        AxisOrientation orientation = host.orientation;
        // Vertical reads the low 32 bits of delta, and any other orientation reads the high 32
        // bits.
        if (Math.abs(Float.intBitsToFloat((int) (orientation == AxisOrientation.Vertical ? delta & 0xffffffffL : delta >> 32))) > 2.0F) {
            MathHelpers.addSample(requireVelocityTracker(), sample, host.orientation, density, linearTracker, this.accumulatedOffset);
            SampleBuffer ring = this.ringTracker;
            LongRingBuffer samples = (LongRingBuffer) ring.storage;
            int count = samples.count;
            // once three deltas are held, overwrite the oldest one
            if (count == 3) {
                int cursor = ring.cursor;
                ring.cursor = cursor + 1;
                if (cursor < 0 || cursor >= count) {
                    Failures.failIndexOutOfBounds("Index must be between 0 and size");
                    return;
                }
                samples.values[cursor] = delta;
            } else {
                samples.add(delta);
            }
            // The cursor wraps after slot 2, so once three deltas are held each new one replaces
            // the oldest. Example: deltas (3, 0), (5, 0) and (4, 0) dispatch the average (4, 0).
            // size is at least 1 here, so the divisions are defined.
            if (ring.cursor == 3) {
                ring.cursor = 0;
            }
            long[] values = samples.values;
            int size = samples.count;
            float sumX = 0.0F;
            float sumY = 0.0F;
            for (int i = 0; i < size; i++) {
                sumX += Float.intBitsToFloat((int) (values[i] >> 32));
            }
            float averageX = sumX / size;
            for (int i = 0; i < size; i++) {
                sumY += Float.intBitsToFloat((int) (values[i] & 0xffffffffL));
            }
            float averageY = sumY / size;
            long average = (long) Float.floatToRawIntBits(averageX) << 32 | Float.floatToRawIntBits(averageY) & 0xffffffffL;
            host.dispatch(new TrackedDelta(average, true));
        }
    }

    /**
     * Creates the 25-sample velocity tracker on first use. accumulatedOffset is cleared before the
     * first sample so that sample carries no movement from an earlier gesture. startDelta is
     * start's axis position minus timestamp, computed via Offsets.minus. The ring buffer is
     * emptied last.
     */
    public final void startTracking(PointerSample sample, PointerSample start, DensityInfo density, long timestamp) {
        if (velocityTracker == null) {
            velocityTracker = new RingTracker(25);
        }
        this.accumulatedOffset = 0L;
        RingTracker tracker = requireVelocityTracker();
        DraggableNode host = this.host;
        MathHelpers.addSample(tracker, sample, host.orientation, density, linearTracker, this.accumulatedOffset);
        long startDelta = Offsets.minus(MathHelpers.axisPosition(start, host.orientation, density), timestamp);
        lastPosition = CoreHelpers.requireCoordinates(host).localToRoot(0L);
        host.dispatch(new TrackingStarted(startDelta));
        SampleBuffer ring = this.ringTracker;
        ring.cursor = 0;
        ((LongRingBuffer) ring.storage).count = 0;
    }
}
