package unnamed;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

/** Stands in for paging's CombinedLoadStates under the name its callers use: a is the refresh state. */
public final class dd0 {
    public final LoadState a;

    private dd0(LoadState refresh) {
        this.a = refresh;
    }

    static dd0 of(CombinedLoadStates states) {
        LoadState refresh = states == null ? LoadState.Loading.INSTANCE : states.getRefresh();
        return new dd0(refresh);
    }
}
