/*
 * Presents an element descriptor whose real descriptor comes from the given function through a
 * LazyValue. Every query re-reads the LazyValue via getDelegate and forwards the call unchanged,
 * so each result is whatever that descriptor answers.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class LazyElementDescriptor implements ElementDescriptor {
    public final LazyValue delegate$delegate;

    public LazyElementDescriptor(Function0 clock2) {
        this.delegate$delegate = new LazyValue(clock2);
    }

    @Override
    public final int getElementIndex(String str) {
        // A null name throws here, before the delegate is looked up.
        str.getClass();
        return getDelegate().getElementIndex(str);
    }

    @Override
    public final String getName() {
        return getDelegate().getName();
    }

    @Override
    public final DescriptorKind getKind() {
        return getDelegate().getKind();
    }

    @Override
    public final int getElementCount() {
        return getDelegate().getElementCount();
    }

    @Override
    public final String getElementName(int i) {
        return getDelegate().getElementName(i);
    }

    public final ElementDescriptor getDelegate() {
        // The LazyValue's content must be an ElementDescriptor, or this cast throws
        // ClassCastException on the first query.
        return (ElementDescriptor) this.delegate$delegate.getValue();
    }

    @Override
    public final List getElementAnnotations(int i) {
        return getDelegate().getElementAnnotations(i);
    }

    @Override
    public final ElementDescriptor getElementDescriptor(int i) {
        return getDelegate().getElementDescriptor(i);
    }

    @Override
    public final boolean isElementOptional(int i) {
        return getDelegate().isElementOptional(i);
    }
}
