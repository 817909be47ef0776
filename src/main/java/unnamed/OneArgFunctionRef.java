package unnamed;

/** A bound reference to a one-argument member, in the form Kotlin compiles it (arity, receiver, owner, name, signature, flags): 3 is SettingsViewModel::saveTmdbKey. */
public final class OneArgFunctionRef implements Callback1 {
    private final Object receiver;

    public OneArgFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.receiver = receiver;
    }

    @Override
    public Object query(Object p1) {
        return ((SettingsViewModel) this.receiver).saveTmdbKey((String) p1);
    }
}
