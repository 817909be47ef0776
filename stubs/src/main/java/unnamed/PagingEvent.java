package unnamed;

/** Stands in for Compose's Interaction under the name PagingEvent (the tv Surface reads the latest one). */
public interface PagingEvent {
}
