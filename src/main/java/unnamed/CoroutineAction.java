/*
 * Two-argument callback bound to a SettingsViewModel; the first argument is always a CategoryDto,
 * and kind decides whether the second is text for a CoroutineTask or an index for an
 * ItemListTransform.
 */
package unnamed;

import dev.zalvolio.source.xtream.dto.CategoryDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoroutineAction implements Function2 {
    public final int kind;
    public final SettingsViewModel state;

    public CoroutineAction(SettingsViewModel state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Kind 0 expects a String argument and any other kind an Integer. Both pass a new task to x3.R
     * on bi5.a(state) and return Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object target, Object argument) {
        int kind = this.kind;
        kotlin.Unit unit = Unit.INSTANCE;
        SettingsViewModel state = this.state;
        // The cast runs before the switch, so a target that is not a CategoryDto throws for either
        // kind, and getClass() then rejects null.
        CategoryDto params = (CategoryDto) target;
        switch (kind) {
            case 0:
                String text = (String) argument;
                params.getClass();
                x3.R(bi5.a(state), null, null, new CoroutineTask(state, params, text, null), 3);
                return unit;
            default:
                int intValue = ((Integer) argument).intValue();
                params.getClass();
                x3.R(bi5.a(state), null, null, new ItemListTransform(state, params, intValue, null), 3);
                return unit;
        }
    }
}
