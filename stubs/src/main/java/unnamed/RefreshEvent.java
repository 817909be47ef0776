package unnamed;

/** Stands in for Compose's PressInteraction.Press under the name RefreshEvent. */
public final class RefreshEvent implements PagingEvent {
}
