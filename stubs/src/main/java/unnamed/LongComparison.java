package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Stands in for merged Kotlin helpers (Intrinsics.areEqual, listOf, listOfNotNull, contains) and two
 * kotlinx.coroutines ones: a context's job (wrap) and Job.invokeOnCompletion (attach); and the REUSABLE_CLAIMED
 * marker of a reusable continuation's slot (sentinel).
 */
public final class LongComparison {
    public static final Sentinel sentinel = new Sentinel() {
    };

    public static boolean isSentinel(Object value, Sentinel sentinel) {
        return value == sentinel;
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static ArrayList listOfNotNull(Object[] elements) {
        return ArraysKt.filterNotNullTo(elements, new ArrayList());
    }

    public static boolean contains(Iterable items, Object element) {
        return CollectionsKt.contains(items, element);
    }

    public static CoroutineContext wrap(CoroutineContext context) {
        return JobKt.getJob(context);
    }

    /**
     * Always passes true for invokeImmediately, so a handler attached to a job that has already
     * reached that state runs at once in the calling thread.
     */
    public static DisposableHandle attach(CoroutineContext job, boolean onCancelling, CancelGuard handler) {
        return ((Job) job).invokeOnCompletion(onCancelling, true, handler);
    }
}
