package unnamed;

/** Stands in for the unidentified event type of TaskHandler's no-op listener cases (7, 9, 10, default). */
public interface Event {
}
