package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The catalogue item's focus effect (LaunchedEffect block keyed on the focus): when the item gains
 * focus, tells onFocused and hands the card to the channel focus handler of its screen, if any.
 */
public final class ItemFocusEffect implements Function2 {
    private final Function0 onFocused;
    private final Function1 channelFocusHandler;
    private final Object card;
    private final ai4 focused;

    public ItemFocusEffect(Function0 onFocused, Function1 channelFocusHandler, Object card, ai4 focused, Object completion, int kind) {
        this.onFocused = onFocused;
        this.channelFocusHandler = channelFocusHandler;
        this.card = card;
        this.focused = focused;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if ((Boolean) focused.getValue()) {
            onFocused.invoke();
            if (channelFocusHandler != null) channelFocusHandler.invoke(card);
        }
        return Unit.INSTANCE;
    }
}
