package unnamed;

/** Stands in for Koin's Module (invented name): a thin adapter over the real one; register is indexPrimaryType. */
public final class Module {
    public final org.koin.core.module.Module module = new org.koin.core.module.Module(false);

    public void register(BindingRegistration registration) {
        module.indexPrimaryType(registration.factory);
    }
}
