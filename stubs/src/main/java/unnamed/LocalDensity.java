package unnamed;

/** Stands in for Compose's LocalDensity (h, the name its callers use): the host's display density. */
public final class LocalDensity {
    public static final b31 h = new b31(() -> new Density(ComposeHostView.Composition.current().view.getResources().getDisplayMetrics().density));
}
