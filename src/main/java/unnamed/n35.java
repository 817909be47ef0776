package unnamed;

/** The restart block of Subtitle (0) and Description (2): runs it again with the same arguments, as the Compose compiler generates. */
public final class n35 implements xj1 {
    private final int changed;
    private final int kind;
    private final String text;

    public n35(int changed, int kind, String text) {
        this.changed = changed;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public Object k(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0:
                DetailSections.Subtitle(text, (sk1) composer, ru2.p(changed | 1));
                break;
            default: // 2
                DetailSections.Description(text, (sk1) composer, ru2.p(changed | 1));
        }
        return kotlin.Unit.INSTANCE;
    }
}
