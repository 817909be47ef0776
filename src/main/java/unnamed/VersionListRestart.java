/*
 * Stores VersionList's arguments so that the composer can run it again; invoke passes them back
 * together with the composer it is handed.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The restart block of VersionList: runs it again with the same arguments, as the Compose compiler generates. */
public final class VersionListRestart implements Function2 {
    private final List versions;
    private final long selectedId;
    private final Function1 onSelect;
    private final int changed;

    public VersionListRestart(List versions, long selectedId, Function1 onSelect, int changed, int kind) {
        this.versions = versions;
        this.selectedId = selectedId;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // changed | 1 sets the lowest bit before ru2.p gets it. The second argument is only cast
        // to Integer: null or another type throws before VersionList runs, and its value is not
        // used.
        DetailSections.VersionList(versions, selectedId, onSelect, (sk1) composer, ru2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
