package unnamed;

/** A batch load's state (LoadedState carries its PageBatch). */
public interface BatchLoadState {
}
