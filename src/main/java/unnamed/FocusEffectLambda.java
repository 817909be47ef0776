package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The focus effect of a guide cell or a details chip (LaunchedEffect block keyed on the focus; ChipFocusEffect
 * is the same): tells onFocused, if any, when the element gains focus.
 */
public class FocusEffectLambda implements Function2 {
    private final Function0 onFocused;
    private final ai4 focused;

    public FocusEffectLambda(Function0 onFocused, ai4 focused, Object completion, int kind) {
        this.onFocused = onFocused;
        this.focused = focused;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if ((Boolean) focused.getValue() && onFocused != null) onFocused.invoke();
        return Unit.INSTANCE;
    }
}
