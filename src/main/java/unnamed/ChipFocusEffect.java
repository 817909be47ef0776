package unnamed;

/** The details action chip's focus effect: a FocusEffectLambda. */
public final class ChipFocusEffect extends FocusEffectLambda {
    public ChipFocusEffect(hj1 onFocused, ai4 focused, Object completion, int kind) {
        super(onFocused, focused, completion, kind);
    }
}
