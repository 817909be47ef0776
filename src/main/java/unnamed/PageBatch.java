package unnamed;

/** The page of items a LoadedState holds. */
public interface PageBatch {
}
