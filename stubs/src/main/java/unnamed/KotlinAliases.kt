// Stands in for Kotlin stdlib and coroutine types that the Kotlin files call under other
// names: each alias is the real type itself.
package unnamed

/** kotlin.coroutines.Continuation. */
typealias uk0 = kotlin.coroutines.Continuation<Any?>

/** kotlin.coroutines.Continuation, written without its type argument. */
typealias Continuation = kotlin.coroutines.Continuation<Any?>

/** kotlin.coroutines.Continuation (invented name). */
typealias Resumable = kotlin.coroutines.Continuation<Any?>

/** kotlin.jvm.functions.Function0..6 (invented names). */
typealias Callable0 = kotlin.jvm.functions.Function0<Any?>
typealias Callable1 = kotlin.jvm.functions.Function1<Any?, Any?>
typealias Callable2 = kotlin.jvm.functions.Function2<Any?, Any?, Any?>
typealias Lambda2 = kotlin.jvm.functions.Function2<Any?, Any?, Any?>
typealias Lambda3 = kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>
typealias Lambda4 = kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?>
typealias Lambda6 = kotlin.jvm.functions.Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>

/** kotlin.Function, the supertype of the function types (invented name FunctionBase). */
typealias FunctionBase = kotlin.Function<Any?>

/** kotlinx.coroutines.Job, the parent job of a context (invented name). */
typealias ParentJob = kotlinx.coroutines.Job
