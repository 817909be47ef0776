package unnamed;

import kotlin.jvm.functions.Function3;

/** The settings list's fixed item bodies beside ComposableContentLambda's: 13 the app update row. */
public final class UpdateSettingsItem implements Function3 {
    private final int caseIndex;

    public UpdateSettingsItem(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        AppUtils.updateSettingsSection((UpdateViewModel) TvMainActivityContent.viewModel(c, UpdateViewModel.class), c, 1);
        return kotlin.Unit.INSTANCE;
    }
}
