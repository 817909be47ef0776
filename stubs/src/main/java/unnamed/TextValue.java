package unnamed;

/** Stands in for Compose's TextFieldValue under the name TextValue: the text and its selection packed as a TextRange (start high, end low). */
public final class TextValue {
    public final RichText text;
    public final long selection;

    public TextValue(RichText text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}
