package unnamed;

/** The backup export's result (ExportedBytes on success). */
public interface ExportResult {
}
