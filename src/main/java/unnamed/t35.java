package unnamed;

/** The details action chip's focus effect under its obfuscated name: FocusEffectLambda. */
public final class t35 extends FocusEffectLambda {
    public t35(hj1 onFocused, ai4 focused, Object completion, int kind) {
        super(onFocused, focused, completion, kind);
    }
}
