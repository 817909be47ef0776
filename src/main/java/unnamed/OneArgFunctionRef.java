package unnamed;

import kotlin.jvm.functions.Function1;

/** A bound reference to a one-argument member, in the form Kotlin compiles it (arity, receiver, owner, name, signature, flags): 3 is SettingsViewModel::saveTmdbKey. */
public final class OneArgFunctionRef implements Function1 {
    private final Object receiver;

    public OneArgFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object p1) {
        return ((SettingsViewModel) this.receiver).saveTmdbKey((String) p1);
    }
}
