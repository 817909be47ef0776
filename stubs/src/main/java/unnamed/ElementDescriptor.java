package unnamed;

import java.util.List;

/** Stands in for kotlinx.serialization's SerialDescriptor under the name the first commit's deferred descriptor implements. */
public interface ElementDescriptor {
    int getElementIndex(String name);

    String getName();

    DescriptorKind getKind();

    int getElementCount();

    String getElementName(int index);

    List getElementAnnotations(int index);

    ElementDescriptor getElementDescriptor(int index);

    boolean isElementOptional(int index);
}
