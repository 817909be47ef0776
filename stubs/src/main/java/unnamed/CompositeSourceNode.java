package unnamed;

import android.os.Handler;
import java.util.HashMap;
import java.util.function.Consumer;

/**
 * Stands in for Media3's CompositeMediaSource as the first commit's copy of WrappingMediaSource (DelegatingSink)
 * extends it: attachChild keeps the child and prepares it, the child's timeline reaching consume. SourceNode is
 * MediaSource; MediaDescriptor (MediaItem), TimelineSnapshot (Timeline) and TransferObserver (TransferListener)
 * are only named.
 */
public abstract class CompositeSourceNode implements SourceNode {
    public TransferObserver transferListener;
    public Handler eventHandler;
    public final HashMap children = new HashMap();

    public abstract void attach(TransferObserver transferObserver);

    public abstract PeriodId mapValue(Object id, PeriodId periodId);

    public abstract long mapOffset(long time, Object id);

    public abstract int mapIndex(int index, Object id);

    public abstract void consume(Object id, SourceNode source, TimelineSnapshot timeline);

    public final void attachChild(Object id, SourceNode child) {
        this.children.put(id, child);
        child.prepare(timeline -> consume(id, child, timeline), this.transferListener);
    }
}

interface SourceNode {
    MediaDescriptor getSource();

    TimelineSnapshot getSignal();

    boolean isReady();

    void setOptions(MediaDescriptor options);

    void prepare(Consumer<TimelineSnapshot> caller, TransferObserver transferObserver);
}

final class MediaDescriptor {
}

final class TimelineSnapshot {
}

interface TransferObserver {
}
