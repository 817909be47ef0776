package unnamed;

/** Stands in for Compose text input's PartialGapBuffer as the copies read it: its length. */
public interface TextContent {
    int length();
}
