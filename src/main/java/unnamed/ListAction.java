/*
 * Function2 adapter that, when invoked with a composer and a changed value, renders either a
 * settings toggle or an option selector, depending on which constructor built it. Both
 * constructors fill the same fields, but limit and seed swap roles between the two cases.
 */
package unnamed;

import java.util.List;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListAction implements Function2 {
    public final int kind;
    public final Object source;
    public final int limit;
    public final boolean flag;
    public final Function callback;
    public final wr2 owner;
    public final int seed;

    public ListAction(wr2 owner, SwitchState state, boolean flag, we0 content, int limit, int seed) {
        this.kind = 0;
        this.owner = owner;
        this.source = state;
        this.flag = flag;
        this.callback = content;
        this.limit = limit;
        this.seed = seed;
    }

    public ListAction(List list, int limit, boolean flag, Function1 onSelect, wr2 owner, int seed) {
        this.kind = 1;
        this.source = list;
        this.limit = limit;
        this.flag = flag;
        this.callback = onSelect;
        this.owner = owner;
        this.seed = seed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The constructor fixes kind: 0 leads to SettingsToggle, and 1 leads to the default
        // OptionSelector branch.
        int i = this.kind;
        kotlin.Unit unit = Unit.INSTANCE;
        Function callback = this.callback;
        Object source = this.source;
        switch (i) {
            case 0:
                SwitchState state = (SwitchState) source;
                we0 content = (we0) callback;
                sk1 it = (sk1) composer;
                Integer num = (Integer) changed;
                // getClass throws NullPointerException when changed is null; otherwise its value
                // is ignored.
                num.getClass();
                // Here limit, not the changed argument, supplies the flags, with its low bit
                // forced on before ru2.p; for example, limit 6 becomes 7.
                int i2 = this.limit | 1;
                SettingsWidgets.SettingsToggle(this.owner, state, this.flag, content, it, ru2.p(i2), this.seed);
                return unit;
            default:
                List options = (List) source;
                Function1 onSelect = (Function1) callback;
                sk1 it2 = (sk1) composer;
                Integer num2 = (Integer) changed;
                num2.getClass();
                // In this branch seed supplies the flags, with its low bit set, while limit goes
                // to OptionSelector as its second argument.
                int p = ru2.p(this.seed | 1);
                OptionSelectors.OptionSelector(options, this.limit, this.flag, onSelect, this.owner, it2, p);
                return unit;
        }
    }
}
