package unnamed;

/** A load's result (Failure carries its ErrorInfo). */
public interface LoadResult {
}
