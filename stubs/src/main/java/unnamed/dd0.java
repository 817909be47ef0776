package unnamed;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;

/** Stands in for paging's CombinedLoadStates (obfuscated dd0): a = refresh. */
public final class dd0 {
    public final th2 a;

    private dd0(th2 refresh) {
        this.a = refresh;
    }

    static dd0 of(CombinedLoadStates states) {
        LoadState refresh = states == null ? LoadState.Loading.INSTANCE : states.getRefresh();
        return new dd0(refresh instanceof LoadState.Loading ? new rh2()
                : refresh instanceof LoadState.Error ? new qh2(((LoadState.Error) refresh).getError()) : new th2());
    }
}
