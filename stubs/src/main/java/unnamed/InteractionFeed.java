package unnamed;

/**
 * Stands in for Compose's MutableInteractionSource under the name InteractionFeed: a dv2 whose
 * interactions flow gets a focus (PrependEvent) or unfocus (DropPrependEvent) as its views gain or
 * lose focus.
 */
public class InteractionFeed extends dv2 {
    @Override
    void focus(boolean has) {
        super.focus(has);
        interactions.tryEmit(has ? new PrependEvent() : new DropPrependEvent());
    }
}
