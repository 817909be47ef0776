package unnamed;

import kotlin.jvm.functions.Function0;

/** The details action chip's focus effect: a FocusEffectLambda. */
public final class ChipFocusEffect extends FocusEffectLambda {
    public ChipFocusEffect(Function0 onFocused, ai4 focused, Object completion, int kind) {
        super(onFocused, focused, completion, kind);
    }
}
