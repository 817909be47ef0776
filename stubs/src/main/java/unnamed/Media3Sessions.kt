// Stands in for the Media3 analytics pieces the first commit's copy of DefaultPlaybackSessionManager's
// SessionDescriptor (WindowCursor) reads, under the compiled names: the session manager's reused window
// and period (bu0: a, b), Timeline.Window's first and last period index (bu4: m, n), MediaPeriodId (ep2:
// a periodUid, b adGroupIndex, c adIndexInAdGroup, d windowSequenceNumber, e nextAdGroupIndex, b() isAd)
// and AnalyticsListener.EventTime (f8: b timeline, c windowIndex, d mediaPeriodId), each over the real class.
package unnamed

import androidx.media3.common.Timeline
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.source.MediaSource

class bu0 {
    @JvmField val a = bu4()
    @JvmField val b = cu4.Period()
}

class bu4 {
    @JvmField val window = Timeline.Window()
    @JvmField var m = 0
    @JvmField var n = 0
}

class ep2(id: MediaSource.MediaPeriodId) {
    @JvmField val a: Any = id.periodUid
    @JvmField val b: Int = id.adGroupIndex
    @JvmField val c: Int = id.adIndexInAdGroup
    @JvmField val d: Long = id.windowSequenceNumber
    @JvmField val e: Int = id.nextAdGroupIndex
    private val ad = id.isAd

    fun b(): Boolean = ad
}

class f8(event: AnalyticsListener.EventTime) {
    @JvmField val b = cu4(event.timeline)
    @JvmField val c: Int = event.windowIndex
    @JvmField val d: ep2? = event.mediaPeriodId?.let(::ep2)
}
