/*
 * Keeps ConsentPage's title, body, action, callback and explanation, plus its changed and defaults
 * masks. Each invoke calls ConsentScreens.ConsentPage again with them on the composer it is
 * handed.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The restart block of ConsentPage: runs it again with the same arguments, as the Compose compiler generates. */
public final class PageRestartLambda implements kotlin.jvm.functions.Function2 {
    private final String title;
    private final String body;
    private final String action;
    private final Function0 onAction;
    private final String explanation;
    private final int changed;
    private final int defaults;

    public PageRestartLambda(String title, String body, String action, Function0 onAction, String explanation, int changed, int defaults) {
        this.title = title;
        this.body = body;
        this.action = action;
        this.onAction = onAction;
        this.explanation = explanation;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Only changed gets its lowest bit set and goes through ru2.p; defaults is passed on as
        // stored.
        ConsentScreens.ConsentPage(title, body, action, onAction, explanation, (UiComposer) composer, ru2.p(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
