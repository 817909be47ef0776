package unnamed;

/** Stands in for the base class the EmptyIterator copy names (Kotlin's EmptyIterator has none; no member is used). */
public abstract class SharedHelpers {
}
