package unnamed;

/** The settings list's profile row (kind 13): the active profile's name; a click runs onClick. */
public final class TitleLambda implements SuspendFunction3 {
    private final int kind;
    private final String title;
    private final Clock2 onClick;

    public TitleLambda(int kind, String title, Clock2 onClick) {
        this.kind = kind;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        wk.h(title, false, onClick, ModifierCompanion.INSTANCE, (sk1) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
