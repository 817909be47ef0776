package unnamed;

import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;

/** Stands in for Koin's instance factory (invented name): the real Single or Factory one over the binding's definition. */
public final class BindingRegistration {
    public final InstanceFactory<?> factory;

    public BindingRegistration(Binding binding) {
        this.factory = binding.definition.getKind() == Kind.Factory
                ? new FactoryInstanceFactory(binding.definition) : new SingleInstanceFactory(binding.definition);
    }
}
