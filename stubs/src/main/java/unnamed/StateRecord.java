package unnamed;

/** Stands in for Compose's StateRecord: one record of a state object's value. */
public abstract class StateRecord {
}
