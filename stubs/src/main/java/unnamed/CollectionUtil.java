package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Stands in for merged helpers: Kotlin's Intrinsics.areEqual, listOf, CoroutineScope(context), and
 * Compose's CompositionLocalProvider (provideLocal, as t22.d).
 */
public final class CollectionUtil {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static void provideLocal(ProvidedValue value, kotlin.jvm.functions.Function2 content, UiComposer composer, int changed) {
        t22.d(value, content, composer, changed);
    }
}
