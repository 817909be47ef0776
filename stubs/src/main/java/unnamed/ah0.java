package unnamed;

/** Stands in for Compose's LocalDensity (obfuscated ah0.h): the host's display density. */
public final class ah0 {
    public static final b31 h = new b31(() -> new nw0(ComposeHostView.Composition.current().view.getResources().getDisplayMetrics().density));
}
