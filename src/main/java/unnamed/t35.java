package unnamed;

import kotlin.jvm.functions.Function0;

/** The details action chip's focus effect under its obfuscated name: FocusEffectLambda. */
public final class t35 extends FocusEffectLambda {
    public t35(Function0 onFocused, ai4 focused, Object completion, int kind) {
        super(onFocused, focused, completion, kind);
    }
}
