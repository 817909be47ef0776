package unnamed;

/** A track menu row's click (kind 16): hands the menu's state and the picked entry to the menu's handler. */
public final class ItemContent implements Clock2 {
    public final xj1 handler;
    public final SourceState menuState;
    public final TrackMenuEntry entry;
    public final int kind;

    public ItemContent(xj1 handler, SourceState menuState, TrackMenuEntry entry, int kind) {
        this.handler = handler;
        this.menuState = menuState;
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return handler.k(menuState, entry);
    }
}
