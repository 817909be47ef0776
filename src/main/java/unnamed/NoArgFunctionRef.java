package unnamed;

import kotlin.jvm.functions.Function0;

/** A bound reference to a no-argument member, in the form Kotlin compiles it (arity, receiver, owner, name, signature, flags): 0 is SettingsViewModel::clearTmdbKey. */
public final class NoArgFunctionRef implements Function0 {
    private final Object receiver;

    public NoArgFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.receiver = receiver;
    }

    @Override
    public Object invoke() {
        return ((SettingsViewModel) this.receiver).clearTmdbKey();
    }
}
