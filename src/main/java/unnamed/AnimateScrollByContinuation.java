package unnamed;

import unnamed.lib.uk0;

public final class AnimateScrollByContinuation extends vk0 {
    public ts3 m;
    public Object n;
    public int o;

    @Override
    public final Object x(Object n) {
        this.n = n;
        // The sign bit marks a resume before ox2.d is re-entered with this continuation.
        this.o |= Integer.MIN_VALUE;
        return ox2.d(null, 0.0F, null, this);
    }

    public AnimateScrollByContinuation(uk0 completion) {
        super(completion);
    }
}
