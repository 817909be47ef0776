package unnamed;

import kotlin.jvm.functions.Function0;

/** A bound reference to a no-argument action of the settings view model: 1 is SettingsViewModel::showEveryScript. */
public final class JobActionRef implements Function0 {
    private final Object receiver;

    public JobActionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.receiver = receiver;
    }

    @Override
    public Object invoke() {
        return ((SettingsViewModel) this.receiver).showEveryScript();
    }
}
