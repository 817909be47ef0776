package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A selection list row's click: hands its option to the list's onSelect. */
public final class SelectOption implements Function0 {
    private final Function1 onSelect;
    private final Object option;

    public SelectOption(Function1 onSelect, Object option) {
        this.onSelect = onSelect;
        this.option = option;
    }

    @Override
    public Object invoke() {
        return onSelect.invoke(option);
    }
}
