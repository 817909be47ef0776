package unnamed;

import java.util.List;
import kotlin.text.MatchResult;

/** Stands in for kotlin.text.MatchResult under the name its callers use: a() is groupValues, c the groups. */
public final class im2 {
    private final MatchResult match;
    public final hm2 c;

    public im2(MatchResult match) {
        this.match = match;
        this.c = new hm2(match.getGroups());
    }

    public List<String> a() {
        return match.getGroupValues();
    }
}
