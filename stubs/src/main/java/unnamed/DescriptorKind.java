package unnamed;

import kotlinx.serialization.descriptors.SerialKind;

/** Stands in for kotlinx.serialization's SerialKind (invented name): a holder of the real one. */
public final class DescriptorKind {
    public final SerialKind kind;

    public DescriptorKind(SerialKind kind) {
        this.kind = kind;
    }
}
