package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * The restart block of Subtitle (0) and Description (2): runs it again with the same arguments, as
 * the Compose compiler generates; and the text content of Description's (1) and Overview's (3) text
 * blocks, which shows the text.
 */
public final class DetailTextLambda implements Function2 {
    private final int changed;
    private final int kind;
    private final String text;

    public DetailTextLambda(int changed, int kind, String text) {
        this.changed = changed;
        this.kind = kind;
        this.text = text;
    }

    public DetailTextLambda(String text, int kind) {
        this(0, kind, text);
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 1:
                js4.b(text, ba.L(tr2.b, 0.0f, 10.0f, 0.0f, 0.0f, 13), zb0.b(0.8f, zb0.c), ox2.k(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, (sk1) composer, 0, 0, 0);
                break;
            case 3:
                js4.b(text, ba.L(tr2.b, 0.0f, 14.0f, 0.0f, 0.0f, 13), zb0.b(0.85f, zb0.c), ox2.k(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, (sk1) composer, 0, 0, 0);
                break;
            case 0:
                DetailSections.Subtitle(text, (sk1) composer, ru2.p(changed | 1));
                break;
            default: // 2
                DetailSections.Description(text, (sk1) composer, ru2.p(changed | 1));
        }
        return kotlin.Unit.INSTANCE;
    }
}
