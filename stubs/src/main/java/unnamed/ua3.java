package unnamed;

/** Stands in for Compose's PersistentCompositionLocalMap type (named ua3); LocalScope is the implementation. */
public interface ua3 {
}
