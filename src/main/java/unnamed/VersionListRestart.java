package unnamed;

import java.util.List;

/** The restart block of VersionList: runs it again with the same arguments, as the Compose compiler generates. */
public final class VersionListRestart implements xj1 {
    private final List versions;
    private final long selectedId;
    private final jj1 onSelect;
    private final int changed;

    public VersionListRestart(List versions, long selectedId, jj1 onSelect, int changed, int kind) {
        this.versions = versions;
        this.selectedId = selectedId;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public Object k(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        DetailSections.VersionList(versions, selectedId, onSelect, (sk1) composer, ru2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
