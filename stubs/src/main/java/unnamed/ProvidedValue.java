package unnamed;

/** Stands in for Compose's ProvidedValue: a local and the value a CompositionLocalProvider gives it. */
public final class ProvidedValue {
    final b31 local;
    final Object value;

    ProvidedValue(b31 local, Object value) {
        this.local = local;
        this.value = value;
    }
}
