package unnamed;

/** Stands in for lifecycle's defaultExtras(owner) under the name ExtrasLookup.extrasOf. */
public final class ExtrasLookup {
    public static ViewModelExtras extrasOf(StoreOwner owner) {
        return lm2.r(owner);
    }
}
