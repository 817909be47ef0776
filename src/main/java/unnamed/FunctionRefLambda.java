package unnamed;

/** The update row's bound references to its view model, by kind: 26 download(), 27 check(). */
public final class FunctionRefLambda extends ActionRef {
    private final int kind;

    public FunctionRefLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        UpdateViewModel viewModel = (UpdateViewModel) receiver;
        if (kind == 26) {
            viewModel.download();
        } else {
            viewModel.check();
        }
        return kotlin.Unit.INSTANCE;
    }
}
