package unnamed;

/** Stands in for Compose's CompositionLocalMap under the name LocalsMap; LocalScope is the implementation. */
public interface LocalsMap extends ua3 {
}
