/*
 * On click, passes the stored version to the select callback and returns whatever the callback
 * returns.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The details version chip's click: selects the chip's version. */
public final class VersionChipClick implements Function0 {
    private final Function1 onSelect;
    private final Object version;

    public VersionChipClick(int kind, Function1 onSelect, Object version) {
        this.onSelect = onSelect;
        this.version = version;
    }

    @Override
    public Object invoke() {
        return onSelect.invoke(version);
    }
}
