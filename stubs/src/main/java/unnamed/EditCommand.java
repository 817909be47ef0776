package unnamed;

/** Stands in for Compose text input's EditCommand: an edit applied to the editing buffer. */
public interface EditCommand {
    void apply(EditingBuffer buffer);
}
