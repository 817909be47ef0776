package unnamed;

import kotlin.jvm.functions.Function4;

/** A bound reference to a four-argument member, in the form Kotlin compiles it (arity, receiver, owner, name, signature, flags): PlaylistViewModel::addXtreamSource. */
public final class FourArgFunctionRef implements Function4 {
    private final Object receiver;

    public FourArgFunctionRef(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return ((PlaylistViewModel) this.receiver).addXtreamSource((String) p1, (String) p2, (String) p3, (String) p4);
    }
}
