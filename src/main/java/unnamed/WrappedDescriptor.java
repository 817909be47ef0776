/*
 * Wraps a Descriptor through WrapperBase; clone delegates to copy, and getDescriptor returns the
 * inherited descriptor.
 */
package unnamed;

public final class WrappedDescriptor extends WrapperBase implements Copyable {
    public WrappedDescriptor(Descriptor inner) {
        super(inner);
    }

    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }
}
