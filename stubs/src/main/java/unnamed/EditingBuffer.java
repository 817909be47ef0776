package unnamed;

/** Stands in for Compose text input's EditingBuffer: the text and its selection. */
public final class EditingBuffer {
    public Object text;
    public int selectionStart;
    public int selectionEnd;

    public void setSelection(int start, int end) {
        this.selectionStart = start;
        this.selectionEnd = end;
    }
}
