package unnamed;

import org.koin.core.instance.SingleInstanceFactory;

/** Stands in for Koin's SingleInstanceFactory (invented name): the real one over the binding's definition. */
public final class BindingRegistration {
    public final SingleInstanceFactory factory;

    public BindingRegistration(Binding binding) {
        this.factory = new SingleInstanceFactory(binding.definition);
    }
}
