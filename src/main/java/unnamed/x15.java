package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The details version chip's click: selects the chip's version. */
public final class x15 implements Function0 {
    private final Function1 onSelect;
    private final Object version;

    public x15(int kind, Function1 onSelect, Object version) {
        this.onSelect = onSelect;
        this.version = version;
    }

    @Override
    public Object invoke() {
        return onSelect.invoke(version);
    }
}
