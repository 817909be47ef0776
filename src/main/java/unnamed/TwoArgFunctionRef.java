package unnamed;

import kotlin.jvm.functions.Function2;

/** A bound reference to a two-argument member, in the form Kotlin compiles it (arity, receiver, owner, name, signature, flags): 5 is PlaylistViewModel::addM3uSource. */
public final class TwoArgFunctionRef implements Function2 {
    private final Object receiver;

    public TwoArgFunctionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((PlaylistViewModel) this.receiver).addM3uSource((String) p1, (String) p2);
    }
}
