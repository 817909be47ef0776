package unnamed;

/** Stands in for the error context PushStackStep's operation is given; only named. */
public interface NodeContext {
}
