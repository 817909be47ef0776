package unnamed;

/** Stands in for Koin's Qualifier (invented name): a holder of the real one. */
public final class Qualifier {
    public final org.koin.core.qualifier.Qualifier qualifier;

    public Qualifier(org.koin.core.qualifier.Qualifier qualifier) {
        this.qualifier = qualifier;
    }
}
