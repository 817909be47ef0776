package unnamed;

/**
 * Stands in for the context-menu pieces ContextMenuAnchor uses: its popup position provider (MenuAnchor), the
 * anchor's state holder (AnchorHolder: the anchor's coordinates once placed), the menu state made for it
 * (MenuState, by AnchorStates.stateFor) and Kotlin's unreachable-code marker (RuntimeChecks).
 */
interface MenuAnchor {
    MenuState createMenuState();

    long calculatePosition(LayoutCoords coordinates);

    LayerBounds calculateOffset(LayoutCoords coordinates);
}

final class AnchorHolder {
    final ew2 anchorLayout = ox2.n(null);
}

final class MenuState {
    final AnchorHolder anchor;

    MenuState(AnchorHolder anchor) {
        this.anchor = anchor;
    }
}

final class AnchorStates {
    static MenuState stateFor(AnchorHolder anchor) {
        return new MenuState(anchor);
    }
}

final class RuntimeChecks {
    static void markUnreachable() {
        throw new kotlin.KotlinNothingValueException();
    }
}
