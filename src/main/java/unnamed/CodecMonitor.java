/*
 * Keeps the last six codec events, each tagged with a pending note, and the gaps between rendered
 * frame timestamps. onFormatChanged or onError stores a note in summary, and the next recordEvent
 * uses it up. A note is also made when the log is empty. Frame gaps are recorded only while
 * tracking is true, under a lock on frameIntervals that reset shares. reset clears the log, the
 * decoder name, the state, the note and the frame data.
 */
package unnamed;

import android.content.Context;
import android.media.MediaFormat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Records recent codec events, the latest decoder reuse or error summary
 * and the gaps between rendered frames.
 */
public final class CodecMonitor implements CodecEventListener, FrameRenderListener {
    private static final CodecMonitorCompanion Companion = new CodecMonitorCompanion();
    /**
     * recordEvent trims the log from its oldest end back to this many entries.
     */
    private static final int MAX_EVENTS = 6;
    /**
     * Once this many gaps are stored, no more are added, but lastTimestamp keeps advancing.
     */
    private static final int MAX_FRAME_GAPS = 240;

    public final SimpleDeque eventLog;
    public final Context context;
    public MonitorState state;
    public String decoderName;
    /**
     * Pending note that the next recordEvent attaches to its event and then clears.
     */
    public String summary;
    public final ArrayList<Long> frameIntervals;
    /**
     * Zero means there is no previous frame, so the first frame after a reset records no gap.
     */
    public long lastTimestamp;
    /**
     * While this is false, onFrameRendered ignores every frame.
     */
    public volatile boolean tracking;

    public CodecMonitor(Context context) {
        this.context = context;
        this.eventLog = new SimpleDeque();
        this.frameIntervals = new ArrayList();
    }

    public final void reset() {
        eventLog.clear();
        decoderName = null;
        state = null;
        summary = null;
        // Clears the list under the same lock onFrameRendered uses, so a concurrent frame never
        // sees the list and lastTimestamp out of step.
        synchronized (frameIntervals) {
            frameIntervals.clear();
            lastTimestamp = 0L;
        }
    }

    @Override
    public void recordEvent(PlaybackEventTime session, String state, long elapsedMs) {
        state.getClass();
        String s = this.summary;
        // With no pending note, an event going into an empty log is tagged "first"; later events
        // get null.
        if (s == null) {
            s = eventLog.isEmpty() ? "first" : null;
        }
        // Each note is attached to exactly one event.
        this.summary = null;
        eventLog.addLast(new CodecEvent(System.currentTimeMillis(), state, elapsedMs, s));
        // Removes entries from the front so that at most six remain.
        while (eventLog.count > MAX_EVENTS) {
            eventLog.removeFirst();
        }
    }

    @Override
    public void onDecoderInitialized(PlaybackEventTime session, String name) {
        name.getClass();
        this.decoderName = name;
    }

    @Override
    public void onFormatChanged(PlaybackEventTime session, TrackFormat fmt, DecoderReuseResult decoder) {
        fmt.getClass();
        // Only a result whose result field is 0 is summarised; a null decoder or any other value
        // leaves summary unchanged.
        if (decoder == null || decoder.result != 0) {
            return;
        }
        int mask = decoder.reasons;
        Iterable reasonLabels = CommonUtils.listOfArray(new ValuePair[]{
                new ValuePair(1, "reuse not implemented"),
                new ValuePair(2, "device workaround"),
                new ValuePair(4, "app override"),
                new ValuePair(8, "codec changed"),
                new ValuePair(16, "operating rate"),
                new ValuePair(32, "init data changed"),
                new ValuePair(64, "input size"),
                new ValuePair(128, "drm"),
                new ValuePair(256, "max resolution"),
                new ValuePair(512, "resolution changed"),
                new ValuePair(1024, "rotation"),
                new ValuePair(2048, "colour info")
        });
        ArrayList matching = new ArrayList();
        for (Object obj : reasonLabels) {
            // Keeps the labels whose bit is set in mask, in list order. For example, mask 528 (512
            // + 16) gives "operating rate, resolution changed".
            if ((mask & ((Number) ((ValuePair) obj).first).intValue()) != 0) {
                matching.add(obj);
            }
        }
        List labels = new ArrayList(CollectionHelpers.sizeOrDefault(matching, 10));
        Iterator it = matching.iterator();
        while (it.hasNext()) {
            labels.add((String) ((ValuePair) it.next()).second);
        }
        // If no listed bit is set, such as for mask 4096, the hex mask is used instead, giving
        // "format: 0x1000".
        if (labels.isEmpty()) {
            labels = CommonUtils.singletonList("0x" + Integer.toHexString(mask));
        }
        this.summary = "format: ".concat(IterableHelpers.joinToString(labels, ", ", null, null, null, 62));
    }

    @Override
    public void onFrameRendered(long index, long timestampNs, TrackFormat fmt, MediaFormat mf) {
        fmt.getClass();
        if (!tracking) return;
        // Non-positive timestamps are skipped entirely and do not update lastTimestamp.
        if (timestampNs <= 0) return;
        synchronized (frameIntervals) {
            // For example, frames at 1000 and 17667 ns record a gap of 16667; a first frame only
            // sets lastTimestamp.
            if (lastTimestamp > 0 && frameIntervals.size() < MAX_FRAME_GAPS) {
                frameIntervals.add(timestampNs - lastTimestamp);
            }
            lastTimestamp = timestampNs;
        }
    }

    @Override
    public void onError(PlaybackEventTime session, Exception error) {
        // Replaces any pending format note; the next recordEvent carries this one.
        this.summary = "codec error: " + error.getClass().getSimpleName();
    }
}
