package unnamed;

/** The consent flow's pages, in order: what the app does, terms, playlist source, metadata key. */
public enum ConsentStep {
    WHAT,
    TERMS,
    PLAYLIST,
    METADATA
}
