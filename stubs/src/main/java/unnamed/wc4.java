package unnamed;

/**
 * Stands in for Compose's snapshot functions (obfuscated wc4) as MutableStateImpl calls them, over
 * one global snapshot: a state keeps one record, a read (s) is recorded by the composition being
 * built, a write notice (l) schedules a new pass of the compositions that read the state.
 */
public final class wc4 {
    /** The snapshot lock. */
    public static final Object c = new Object();
    private static final am1 GLOBAL = new am1();

    /** currentSnapshot. */
    public static qc4 h() {
        return GLOBAL;
    }

    /** readable(record, state). */
    public static ji4 s(ji4 record, ii4 state) {
        ComposeHostView.Composition.stateRead(state);
        return record;
    }

    /** current(record): the record without recording a read. */
    public static ji4 f(ji4 record) {
        return record;
    }

    /** writableRecord(record, state, snapshot, candidate). */
    public static ji4 n(ji4 record, ii4 state, qc4 snapshot, ji4 candidate) {
        return record;
    }

    /** notifyWrite(snapshot, state). */
    public static void l(qc4 snapshot, ii4 state) {
        ComposeHostView.Composition.stateWritten(state);
    }
}
