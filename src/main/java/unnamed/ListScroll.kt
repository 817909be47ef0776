package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/*
 * ItemListTransform's names (case 2: the guide row scrolls to the programme on now and focuses it):
 * the row's LazyListState and FocusRequester, the frame clock it waits on and the focus request.
 */

typealias ListScrollState = pd2

typealias FocusTarget = ig1

object CoroutineSupport {
    /** The composition's frame clock (monotonicFrameClock): the next Choreographer frame. */
    fun frameClock(context: CoroutineContext): FrameClock = FrameClock

    /** requestFocus() on the target. */
    fun activate(target: FocusTarget) = ig1.a(target)
}

object FrameClock {
    /** withFrameNanos(callback): runs the callback on the next frame with its time. */
    suspend fun withFrame(callback: FrameCallback): Any? = suspendCancellableCoroutine { continuation ->
        Choreographer.getInstance().postFrameCallback { continuation.resume(callback(it)) }
    }
}

/** A frame callback that answers the frame time (kinds 19, 20, 23: wait one frame). */
class FrameCallback(private val kind: Int) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = frameTimeNanos
}
