package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The settings list's profile row (kind 13): a button with the title; a click runs onClick. */
public final class TitleLambda implements Function3 {
    private final int kind;
    private final String title;
    private final Function0 onClick;

    public TitleLambda(int kind, String title, Function0 onClick) {
        this.kind = kind;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ConsentWidgets.Button(title, false, onClick, null, 0f, 0f, (UiComposer) composer, 0, 56);
        return kotlin.Unit.INSTANCE;
    }
}
