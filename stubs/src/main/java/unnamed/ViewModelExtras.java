package unnamed;

/** Stands in for CreationExtras and defaultExtras(owner) under the name ViewModelExtras; vm0 is the implementation. */
public interface ViewModelExtras extends ExtrasBundle {
    static ExtrasBundle defaultExtras(ViewModelOwner owner) {
        return lm2.r(owner);
    }
}
