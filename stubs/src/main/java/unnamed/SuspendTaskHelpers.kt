// Stands in for the Kotlin and kotlinx.coroutines functions SuspendTask's compiled bodies call with
// their continuation (delay, withTimeoutOrNull), and for kotlin.text/kotlin.io helpers and string
// concatenation under the names they call them by, plus Uri.fromFile as a string.
package unnamed

import android.net.Uri
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object Delays {
    @JvmStatic
    fun delay(timeMillis: Long, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Unit = { kotlinx.coroutines.delay(timeMillis) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}

object SuspendHelpers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun withTimeoutOrNull(timeMillis: Long, block: Function2<*, *, *>, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { kotlinx.coroutines.withTimeoutOrNull(timeMillis, block as suspend CoroutineScope.() -> Any?) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** SuspendTask kind 14: the owner takes the target handle. */
    @JvmStatic
    fun bind(owner: TargetOwner, handle: TargetHandle, continuation: Continuation<Any?>): Any? = owner.bind(handle, continuation)
}

object TextHelpers {
    @JvmStatic
    fun take(text: String, n: Int): String = text.take(n)

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}

object StringConcat {
    @JvmStatic
    fun concat(a: String, b: String, c: String): String = a + b + c
}

object FileHelpers {
    @JvmStatic
    fun writeText(file: File, text: String) = file.writeText(text)
}

object UriHelpers {
    @JvmStatic
    fun fromFile(file: File): String = Uri.fromFile(file).toString()
}

/** withContext as SuspendTask's update download calls it: a compiled suspend lambda and the caller's continuation. */
object ContextHelpers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun withContext(context: CoroutineContext, block: Function2<*, *, *>, continuation: Continuation<Any?>): Any? =
        Coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?, continuation)
}

/** Dispatchers.IO under SuspendTask's name. */
object DispatcherHolder {
    @JvmField
    val IO: CoroutineContext = Dispatchers.IO
}

/** A when over a sealed type that matched no branch (NoWhenBranchMatchedException). */
object WhenGuard {
    @JvmStatic
    fun noBranch(): Nothing = throw NoWhenBranchMatchedException()
}
