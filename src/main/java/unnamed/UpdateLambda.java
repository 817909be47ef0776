package unnamed;

/** The restart block of updateSettingsSection: runs it again with the same arguments, as the Compose compiler generates. */
public final class UpdateLambda implements kotlin.jvm.functions.Function2 {
    private final UpdateViewModel viewModel;
    private final int changed;

    public UpdateLambda(UpdateViewModel viewModel, int changed, int kind) {
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        AppUtils.updateSettingsSection(viewModel, (UiComposer) composer, ru2.p(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
