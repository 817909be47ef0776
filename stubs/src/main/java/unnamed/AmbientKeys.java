package unnamed;

/** Stands in for the composition local an unidentified remember helper reads; by default a value keyed by nothing. */
public final class AmbientKeys {
    public static final b31 PROVIDER = new b31(() -> new ProviderValue(null));
}
