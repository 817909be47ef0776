/*
 * Keeps Overview's text, loading flag, value, label, list and changed mask. Each invoke calls
 * DetailSections.Overview again with them and the composer it is handed, then returns Unit.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function2;

/** The restart block of Overview: runs it again with the same arguments, as the Compose compiler generates. */
public final class OverviewRestart implements Function2 {
    private final String text;
    private final boolean loading;
    private final String value;
    private final String label;
    private final List list;
    private final int changed;

    public OverviewRestart(String text, boolean loading, String value, String label, List list, int changed) {
        this.text = text;
        this.loading = loading;
        this.value = value;
        this.label = label;
        this.list = list;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The changed mask gets its lowest bit set before it is passed through ru2.p; the incoming
        // changedArg is only cast, which throws if it is not an Integer.
        DetailSections.Overview(text, loading, value, label, list, (sk1) composer, ru2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
