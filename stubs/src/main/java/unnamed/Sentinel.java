package unnamed;

/** Stands in for the type of Compose's Composer.Empty as the screens declare it (Sentinel). */
public interface Sentinel {
}
