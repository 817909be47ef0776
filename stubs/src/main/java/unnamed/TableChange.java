package unnamed;

/** Stands in for Room's ObservedTableStates.ObserveOp, internal to Room (invented name). */
public enum TableChange {
    NO_OP,
    ADD,
    REMOVE
}
