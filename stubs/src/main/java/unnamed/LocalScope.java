package unnamed;

/**
 * Stands in for Compose's PersistentCompositionLocalMap under the names the screens declare it with
 * (ua3, LocalMap, LocalsMap, LocalValuesMap): the locals provided around the current group, as an
 * immutable chain; a local not provided reads its default.
 */
public final class LocalScope implements ua3, LocalMap, LocalsMap, LocalValuesMap {
    final LocalScope parent;
    final b31 local;
    final Object value;

    LocalScope(LocalScope parent, b31 local, Object value) {
        this.parent = parent;
        this.local = local;
        this.value = value;
    }

    static Object read(LocalScope scope, b31 local) {
        for (LocalScope s = scope; s != null; s = s.parent) if (s.local == local) return s.value;
        return local.defaultValue();
    }
}
