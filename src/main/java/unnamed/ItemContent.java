package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** A track menu row's click (kind 16): hands the menu's state and the picked entry to the menu's handler. */
public final class ItemContent implements Function0 {
    public final Function2 handler;
    public final SourceState menuState;
    public final TrackMenuEntry entry;
    public final int kind;

    public ItemContent(Function2 handler, SourceState menuState, TrackMenuEntry entry, int kind) {
        this.handler = handler;
        this.menuState = menuState;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return handler.invoke(menuState, entry);
    }
}
