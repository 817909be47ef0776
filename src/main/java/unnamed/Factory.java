package unnamed;

import com.google.common.base.Supplier;

/**
 * Compiled lambdas under one name; cases 1 and 2 are the player builder's suppliers of what they
 * captured (its load control, its media source factory).
 */
public final class Factory implements Supplier<Object> {
    private final int kind;
    private final Object captured;

    public Factory(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object get() {
        return captured;
    }
}
