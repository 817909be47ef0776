package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stands in for a merged class of statics: Kotlin's Intrinsics.areEqual and compare and listOf (r, A, Z, s),
 * and Compose's CompositionLocalProvider (d) and alpha (q); G and v are buildList's createListBuilder and build.
 */
public final class t22 {
    public static boolean r(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int A(long first, long second) {
        return Intrinsics.compare(first, second);
    }

    public static List Z(Object... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    /** listOf(elements), under the name the Savers call. */
    public static List s(Object[] elements) {
        return Z(elements);
    }

    /** CompositionLocalProvider(value) { content }. */
    public static void d(ProvidedValue value, Function2 content, sk1 composer, int changed) {
        composer.provide(new Object[] {value}, () -> content.invoke(composer, 0));
    }

    /** alpha(alpha). */
    public static wr2 q(wr2 modifier, float alpha) {
        return ModifierChain.add(modifier, new ModifierChain.Layer(1f, 1f, alpha));
    }

    /** createListBuilder(). */
    public static kg2 G() {
        return new kg2();
    }

    /** build() of a list builder: the list as built. */
    public static kg2 v(kg2 builder) {
        return builder;
    }
}
