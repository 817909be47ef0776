package unnamed;

/**
 * Stands in for Compose's unit and state helpers in the merged class ox2: k = Int.sp, o = TextUnit(value, type),
 * n = mutableStateOf, and d = ScrollableState.animateScrollBy (AnimateScrollByContinuation its continuation); and kotlinx.serialization's
 * StringJsonLexer(json, source) (c).
 */
public final class ox2 {
    /** Int.sp as a packed TextUnit. */
    public static long k(int value) {
        return o(value, 0x100000000L);
    }

    /** TextUnit(value, type): type 0x1_0000_0000 is sp, 0x2_0000_0000 em. */
    public static long o(float value, long type) {
        return type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    /** mutableStateOf(value). */
    public static ew2 n(Object value) {
        return new MutableStateImpl(value, zy3.I);
    }

    /** StringJsonLexer(json, source). */
    static l0 c(Json json, String source) {
        return new l0(source);
    }

    /**
     * animateScrollBy(value, spec) on a ScrollableState given as its scrollBy function: animates 0 to value and
     * scrolls by each step's change; returns the distance consumed.
     */
    public static Object d(kotlin.jvm.functions.Function1<Float, Float> scrollBy, float value,
            androidx.compose.animation.core.AnimationSpec<Float> spec, kotlin.coroutines.Continuation<Object> continuation) {
        AnimateScrollByContinuation frame;
        if (continuation instanceof AnimateScrollByContinuation && (((AnimateScrollByContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (AnimateScrollByContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new AnimateScrollByContinuation(unnamed.lib.uk0.of(continuation));
        }
        kotlin.ResultKt.throwOnFailure(frame.result);
        if (frame.label == 0) {
            ts3 consumed = new ts3();
            frame.previousValue = consumed;
            frame.label = 1;
            Object result = androidx.compose.animation.core.SuspendAnimationKt.animate(0f, value, 0f, spec, (current, velocity) -> {
                consumed.a += scrollBy.invoke(current - consumed.a);
                return kotlin.Unit.INSTANCE;
            }, frame);
            if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) return result;
        }
        return frame.previousValue.a;
    }
}

/** Stands in for Kotlin's Ref.FloatRef (named ts3). */
final class ts3 {
    float a;
}
