package unnamed;

/**
 * Stands in for Compose's snapshot functions (wc4, as its callers name it) as MutableStateImpl calls them, over
 * one global snapshot: a state keeps one record, a read (s) is recorded by the composition being
 * built, a write notice (l) schedules a new pass of the compositions that read the state.
 */
public final class wc4 {
    /** The snapshot lock. */
    public static final Object c = new Object();
    private static final GlobalSnapshot GLOBAL = new GlobalSnapshot();

    /** currentSnapshot. */
    public static qc4 h() {
        return GLOBAL;
    }

    /** readable(record, state). */
    public static StateRecord s(StateRecord record, StateObjectImpl state) {
        ComposeHostView.Composition.stateRead(state);
        return record;
    }

    /** current(record): the record without recording a read. */
    public static StateRecord f(StateRecord record) {
        return record;
    }

    /** writableRecord(record, state, snapshot, candidate). */
    public static StateRecord n(StateRecord record, StateObjectImpl state, qc4 snapshot, StateRecord candidate) {
        return record;
    }

    /** notifyWrite(snapshot, state). */
    public static void l(qc4 snapshot, StateObjectImpl state) {
        ComposeHostView.Composition.stateWritten(state);
    }
}
