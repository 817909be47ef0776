package unnamed;

/** Stands in for Compose's AnnotatedString under the name RichText: its text (content) and subSequence. */
public final class RichText {
    public final String content;

    public RichText(String content) {
        this.content = content;
    }

    public RichText subSequence(int start, int end) {
        return new RichText(content.substring(start, end));
    }
}
