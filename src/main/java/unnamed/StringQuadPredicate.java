/*
 * Adapts a four-string Function4 call into adding a source through the view model. The result goes
 * to two places: it is returned as a Boolean, and its inverse is stored in the state.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

public final class StringQuadPredicate implements Function4 {
    public final PlaylistViewModel predicate;
    public final ew2 resultState;

    public StringQuadPredicate(PlaylistViewModel playlistViewModel, ew2 state) {
        this.predicate = playlistViewModel;
        this.resultState = state;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        String name = (String) first;
        String url = (String) second;
        String streamKind = (String) third;
        String liveFormat = (String) fourth;
        boolean created = this.predicate.addXtreamSource(name, url, streamKind, liveFormat);
        // The state holds the inverse of the result, so it becomes true exactly when the add did
        // not succeed.
        this.resultState.setValue(Boolean.valueOf(!created));
        return Boolean.valueOf(created);
    }
}
