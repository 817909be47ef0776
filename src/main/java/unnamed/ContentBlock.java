package unnamed;

/** Composes the playback bar's content inside the bar's local (kind 4). */
public final class ContentBlock implements kotlin.jvm.functions.Function2 {
    public final ContentLambda content;
    public final int kind;

    public ContentBlock(ContentLambda content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((kotlin.jvm.functions.Function2) content).invoke(composer, changed);
    }
}
