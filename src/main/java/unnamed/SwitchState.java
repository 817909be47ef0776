package unnamed;

import kotlin.jvm.functions.Function1;

/** A settings switch's state: whether it is on, and what takes the new value when it is turned. */
public final class SwitchState {
    public final boolean checked;
    public final Function1 onChange;

    public SwitchState(boolean checked, Function1 onChange) {
        this.checked = checked;
        this.onChange = onChange;
    }
}
