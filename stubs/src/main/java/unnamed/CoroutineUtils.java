package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stands in for kotlinx.coroutines' launch (invented name); mask bits 1 and 2 take the defaults. And for its
 * updateThreadContext / restoreThreadContext (prepareContext, restoreContext), NO_THREAD_ELEMENTS being UNDECIDED.
 */
public final class CoroutineUtils {
    public static final Marker UNDECIDED = new Marker();

    public static Object prepareContext(CoroutineContext context, Object countOrElement) {
        Object old = kotlinx.coroutines.internal.ThreadContextKt.updateThreadContext(context, countOrElement);
        // The result is meant for this class's restoreContext, which maps UNDECIDED back; passed
        // straight to the library's restoreThreadContext, it would carry this marker instead of
        // NO_THREAD_ELEMENTS.
        return old == kotlinx.coroutines.internal.ThreadContextKt.NO_THREAD_ELEMENTS ? UNDECIDED : old;
    }

    public static void restoreContext(CoroutineContext context, Object oldValue) {
        kotlinx.coroutines.internal.ThreadContextKt.restoreThreadContext(context,
                oldValue == UNDECIDED ? kotlinx.coroutines.internal.ThreadContextKt.NO_THREAD_ELEMENTS : oldValue);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
    }

    public static Job launchIn(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
        return BuildersKt.launch(scope, context, start, block);
    }
}
