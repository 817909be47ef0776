package unnamed;

/** The restart block of PlaybackBar: runs it again with the same arguments, as the Compose compiler generates. */
public final class PlaybackBarRestart implements kotlin.jvm.functions.Function2 {
    private final UiModifier modifier;
    private final float size;
    private final ContentLambda content;
    private final int changed;

    public PlaybackBarRestart(UiModifier modifier, float size, ContentLambda content, int changed) {
        this.modifier = modifier;
        this.size = size;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        PlaybackBarKt.PlaybackBar(modifier, size, content, (UiComposer) composer, ru2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
