package unnamed;

import dev.zalvolio.tv.R;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Remembered actions and items on a state. The consent flow's actions: 12 to 14 move the step to the
 * next page, 15 closes the add-source form and 16 opens it. Kind 9 is the settings list's mode
 * switch: the active profile's settings or the app-wide ones, the picked one held by the state.
 */
public final class StateLambda implements Function0, Function3 {
    private final Object state;
    private final int kind;

    public StateLambda(MutableValue state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    public StateLambda(int kind, ai4 state) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        MutableValue state = (MutableValue) this.state;
        switch (kind) {
            case 12:
                state.setValue(ConsentStep.TERMS);
                break;
            case 13:
                state.setValue(ConsentStep.PLAYLIST);
                break;
            case 14:
                state.setValue(ConsentStep.METADATA);
                break;
            case 15:
                state.setValue(Boolean.FALSE);
                break;
            default: // 16
                state.setValue(Boolean.TRUE);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        ew2 mode = (ew2) state;
        List labels = List.of(CommonUtils.getStringResource(R.string.tv_settings_mode_profile, c),
                CommonUtils.getStringResource(R.string.tv_settings_mode_app, c));
        OptionSelectors.OptionSelector(labels, ((ScreenMode) mode.getValue()).ordinal(), true,
                (Function1) index -> {
                    mode.setValue(ScreenMode.values()[(Integer) index]);
                    return kotlin.Unit.INSTANCE;
                }, ModifierCompanion.INSTANCE, c, 0);
        return kotlin.Unit.INSTANCE;
    }
}
