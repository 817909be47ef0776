/*
 * A mutable description of one window of a media timeline. It holds a media item, an identity uid,
 * timing values in milliseconds and microseconds, seek and dynamic flags, live settings and the
 * span of period indices it covers. setWindow rewrites every field in one call, so a single
 * instance can be refilled and reused. equals and hashCode both cover all fifteen instance fields,
 * so refilled windows compare by value.
 */
package unnamed;

import android.net.Uri;
import unnamed.lib.Sentinel;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class TimelineWindow {
    /**
     * Shared defaults assigned to each new instance: a fixed MediaEntry, and an Object that is
     * equal only to itself and serves as uid.
     */
    public static final MediaEntry placeholderMediaItem;
    public static final Object placeholderUid = new Object();
    public long defaultPositionUs;
    public long durationUs;
    public long elapsedRealtimeEpochOffsetMs;
    public int firstPeriodIndex;
    public boolean isDynamic;
    public boolean isPlaceholder;
    public boolean isSeekable;
    public int lastPeriodIndex;
    public LiveConfig liveConfiguration;
    public MediaEntry mediaItem = TimelineWindow.placeholderMediaItem;
    public long positionInFirstPeriodUs;
    public long presentationStartTimeMs;
    public Object tag;
    public Object uid = TimelineWindow.placeholderUid;
    public long windowStartTimeMs;

    static {
        ClipBuilder clipBuilder = new ClipBuilder();
        new Sentinel();
        List of = Collections.EMPTY_LIST;
        ListView listView = ListViews.EMPTY;
        ArrayListView arrayListView = ArrayListView.EMPTY;
        LiveConfigBuilder liveConfigBuilder = new LiveConfigBuilder();
        RequestMeta requestMeta = RequestMeta.EMPTY;
        Uri uri = Uri.EMPTY;
        // Uri.EMPTY is never null, so the placeholder always gets a LocalConfig built on the empty
        // URI and an empty list.
        placeholderMediaItem = new MediaEntry("androidx.media3.common.Timeline", new ClipSettings(clipBuilder), uri != null ? new LocalConfig(uri, null, null, of, arrayListView, -9223372036854775807L) : null, new LiveConfig(liveConfigBuilder), EntryMetadata.EMPTY, requestMeta);
        Helpers.listOfInts(1, 2, 3, 4, 5);
        Helpers.listOfInts(6, 7, 8, 9, 10);
        KeyStrings.of(11);
        KeyStrings.of(12);
        KeyStrings.of(13);
    }

    public final boolean hasLiveConfiguration() {
        if (this.liveConfiguration != null) {
            return true;
        }
        return false;
    }

    /**
     * obj becomes tag, not uid, and uid is reset to the placeholder. A null mediaEntry falls back
     * to the placeholder item. firstPeriodIndex is forced to 0, i becomes lastPeriodIndex, and
     * isPlaceholder is cleared.
     */
    public final void setWindow(MediaEntry mediaEntry, Object obj, long j, long j2, long j3, boolean z, boolean z2, LiveConfig liveConfig, long j4, long j5, int i, long j6) {
        this.uid = placeholderUid;
        this.mediaItem = mediaEntry != null ? mediaEntry : placeholderMediaItem;
        if (mediaEntry != null) {
            LocalConfig localConfig = mediaEntry.localConfig;
        }
        this.tag = obj;
        this.presentationStartTimeMs = j;
        this.windowStartTimeMs = j2;
        this.elapsedRealtimeEpochOffsetMs = j3;
        this.isSeekable = z;
        this.isDynamic = z2;
        this.liveConfiguration = liveConfig;
        this.defaultPositionUs = j4;
        this.durationUs = j5;
        this.firstPeriodIndex = 0;
        this.lastPeriodIndex = i;
        this.positionInFirstPeriodUs = j6;
        this.isPlaceholder = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact TimelineWindow class, then compares every field. Object fields are
        // compared with Objects.equals, so two null values count as equal.
        if (obj == null || !TimelineWindow.class.equals(obj.getClass())) {
            return false;
        }
        TimelineWindow timelineWindow = (TimelineWindow) obj;
        if (Objects.equals(this.uid, timelineWindow.uid) && Objects.equals(this.mediaItem, timelineWindow.mediaItem) && Objects.equals(this.tag, timelineWindow.tag) && Objects.equals(this.liveConfiguration, timelineWindow.liveConfiguration) && this.presentationStartTimeMs == timelineWindow.presentationStartTimeMs && this.windowStartTimeMs == timelineWindow.windowStartTimeMs && this.elapsedRealtimeEpochOffsetMs == timelineWindow.elapsedRealtimeEpochOffsetMs && this.isSeekable == timelineWindow.isSeekable && this.isDynamic == timelineWindow.isDynamic && this.isPlaceholder == timelineWindow.isPlaceholder && this.defaultPositionUs == timelineWindow.defaultPositionUs && this.durationUs == timelineWindow.durationUs && this.firstPeriodIndex == timelineWindow.firstPeriodIndex && this.lastPeriodIndex == timelineWindow.lastPeriodIndex && this.positionInFirstPeriodUs == timelineWindow.positionInFirstPeriodUs) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 217 (7 * 31) and folds each field in with a multiplier of 31, covering the
        // same fields equals compares, so equal windows hash alike.
        int hashCode = (this.mediaItem.hashCode() + ((this.uid.hashCode() + 217) * 31)) * 31;
        Object obj = this.tag;
        int i = 0;
        // A null tag hashes as the boxed 0, contributing 0, the same as a null liveConfiguration.
        if (obj == null) {
            obj = 0;
        }
        int hashCode2 = (hashCode + obj.hashCode()) * 31;
        LiveConfig liveConfig = this.liveConfiguration;
        if (liveConfig != null) {
            i = liveConfig.hashCode();
        }
        long j = this.presentationStartTimeMs;
        long j2 = this.windowStartTimeMs;
        long offsetMs = this.elapsedRealtimeEpochOffsetMs;
        // Each long is folded to an int as x ^ (x >>> 32); for example, 1L << 32 folds to 1.
        int i2 = ((((hashCode2 + i) * 31 + ((int) (j ^ (j >>> 32)))) * 31 + ((int) (j2 ^ (j2 >>> 32)))) * 31 + ((int) (offsetMs ^ (offsetMs >>> 32)))) * 31;
        int i3 = 1;
        // Each boolean adds 1 when true and 0 when false before the next multiplication by 31.
        int i4 = (((i2 + (this.isSeekable ? 1 : 0)) * 31) + (this.isDynamic ? 1 : 0)) * 31;
        if (!this.isPlaceholder) {
            i3 = 0;
        }
        long j3 = this.defaultPositionUs;
        long j4 = this.durationUs;
        int i5 = (((((i4 + i3) * 31 + ((int) (j3 ^ (j3 >>> 32)))) * 31 + ((int) (j4 ^ (j4 >>> 32)))) * 31 + this.firstPeriodIndex) * 31 + this.lastPeriodIndex) * 31;
        long j5 = this.positionInFirstPeriodUs;
        return i5 + ((int) ((j5 >>> 32) ^ j5));
    }
}
