// Stands in for Room's TransactionElement, internal to Room, under its own name: the key that finds
// Room's transaction element in a coroutine context.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.CoroutineContext

val TransactionElement: CoroutineContext.Key<CoroutineContext.Element> =
    androidx.room.TransactionElement.Key as CoroutineContext.Key<CoroutineContext.Element>
