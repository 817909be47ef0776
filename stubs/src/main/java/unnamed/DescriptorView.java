package unnamed;

import java.util.List;
import kotlinx.serialization.descriptors.SerialDescriptor;

/** A real kotlinx.serialization SerialDescriptor seen as an ElementDescriptor (the JSON element descriptors JsonPrimitiveSpec gives). */
public final class DescriptorView implements ElementDescriptor {
    public final SerialDescriptor descriptor;

    public DescriptorView(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public int getElementIndex(String name) {
        return descriptor.getElementIndex(name);
    }

    @Override
    public String getName() {
        return descriptor.getSerialName();
    }

    @Override
    public DescriptorKind getKind() {
        // Each call wraps the kind anew, and DescriptorKind has no equals, so compare .kind rather
        // than the results themselves.
        return new DescriptorKind(descriptor.getKind());
    }

    @Override
    public int getElementCount() {
        return descriptor.getElementsCount();
    }

    @Override
    public String getElementName(int index) {
        return descriptor.getElementName(index);
    }

    @Override
    public List getElementAnnotations(int index) {
        return descriptor.getElementAnnotations(index);
    }

    @Override
    public ElementDescriptor getElementDescriptor(int index) {
        return new DescriptorView(descriptor.getElementDescriptor(index));
    }

    @Override
    public boolean isElementOptional(int index) {
        return descriptor.isElementOptional(index);
    }
}
