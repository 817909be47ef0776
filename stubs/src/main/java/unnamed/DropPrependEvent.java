package unnamed;

/** Stands in for Compose's FocusInteraction.Unfocus under the name DropPrependEvent. */
public final class DropPrependEvent implements PagingEvent {
}
