package unnamed;

import kotlin.jvm.functions.Function0;

/** Retry of the playlist step (4): clears the failure and opens the add-source form again. */
public final class SourceRetryLambda implements Function0 {
    private final PlaylistViewModel model;
    private final MutableValue addingSource;

    public SourceRetryLambda(int kind, PlaylistViewModel model, MutableValue addingSource) {
        this.model = model;
        this.addingSource = addingSource;
    }

    @Override
    public Object invoke() {
        model.retry();
        addingSource.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
