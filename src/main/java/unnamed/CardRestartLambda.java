/*
 * Keeps all the arguments of one ConsentCard call. When invoked with a composer, it calls
 * ConsentCard again with those same arguments and then returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The restart block of ConsentCard: runs it again with the same arguments, as the Compose compiler generates. */
public final class CardRestartLambda implements kotlin.jvm.functions.Function2 {
    private final String title;
    private final String body;
    private final Function0 onPrimary;
    private final FocusHandle primaryFocusRequester;
    private final String secondary;
    private final Function0 onSecondary;
    private final int changed;
    private final int defaults;

    public CardRestartLambda(String title, String body, Function0 onPrimary, FocusHandle primaryFocusRequester, String secondary, Function0 onSecondary, int changed, int defaults, int kind) {
        this.title = title;
        this.body = body;
        this.onPrimary = onPrimary;
        this.primaryFocusRequester = primaryFocusRequester;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The second argument must be an Integer, or the cast throws. Its value is otherwise ignored.
     */
    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The stored changed mask is ORed with 1 before it goes through ru2.p, while defaults is
        // passed on unchanged.
        ConsentScreens.ConsentCard(title, body, onPrimary, primaryFocusRequester, secondary, onSecondary, (UiComposer) composer, ru2.p(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
