package unnamed;

/** Stands in for androidx.lifecycle's CreationExtras under the name ExtrasBundle; vm0 is the implementation. */
public interface ExtrasBundle {
}
