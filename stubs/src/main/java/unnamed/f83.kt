package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** Stands in for kotlinx.coroutines.flow's combine of three flows under the name its callers use (f83.k). */
object f83 {
    @JvmStatic
    fun k(a: Flow<Any?>, b: Flow<Any?>, c: Flow<Any?>, transform: suspend (Any?, Any?, Any?) -> Any?): Flow<Any?> =
        combine(a, b, c, transform)
}
