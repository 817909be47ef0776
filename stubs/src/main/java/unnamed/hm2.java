package unnamed;

import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;

/** Stands in for kotlin.text.MatchGroupCollection under the name its callers use: d is get. */
public final class hm2 {
    private final MatchGroupCollection groups;

    public hm2(MatchGroupCollection groups) {
        this.groups = groups;
    }

    public MatchGroup d(int index) {
        return groups.get(index);
    }
}
