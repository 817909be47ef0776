package unnamed;

/** Stands in for Compose's CompositionLocalMap under the name LocalValuesMap; LocalScope is the implementation. */
public interface LocalValuesMap extends ua3 {
}
