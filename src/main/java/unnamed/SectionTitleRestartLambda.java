package unnamed;

/** The restart block of SectionTitle: runs it again with the same arguments, as the Compose compiler generates. */
public final class SectionTitleRestartLambda implements kotlin.jvm.functions.Function2 {
    private final int changed;
    private final String title;

    public SectionTitleRestartLambda(int changed, int kind, String title) {
        this.changed = changed;
        this.title = title;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        ConsentScreens.SectionTitle(title, (UiComposer) composer, ru2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
