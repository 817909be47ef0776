package unnamed;

/** Stands in for Compose's CompositionLocalMap under the name LocalMap; LocalScope is the implementation. */
public interface LocalMap extends ua3 {
}
