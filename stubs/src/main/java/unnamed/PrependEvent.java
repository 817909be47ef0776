package unnamed;

/** Stands in for Compose's FocusInteraction.Focus under the name PrependEvent. */
public final class PrependEvent implements PagingEvent {
}
