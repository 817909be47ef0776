package unnamed;

/** Stands in for the type of Compose's Composer.Empty as the screens declare it (Sentinel), and of
 * kotlinx.coroutines' marker symbols (LongComparison.sentinel). */
public interface Sentinel {
}
