package unnamed;

/**
 * Remembers that focus left the catalogue for another screen (details, player), so that the grid
 * gives focus back to the item last focused in it when the catalogue shows again.
 */
public final class FocusMemory {
    private boolean restore;

    /** Called by the screen that opens another one from the catalogue. */
    public void leaving() {
        restore = true;
    }

    /** Whether focus is to be given back, once. */
    public boolean consumeRestore() {
        boolean pending = restore;
        restore = false;
        return pending;
    }
}
