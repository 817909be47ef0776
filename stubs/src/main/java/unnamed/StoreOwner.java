package unnamed;

/** Stands in for androidx.lifecycle.ViewModelStoreOwner under the name StoreOwner (BaseComposeActivity is one). */
public interface StoreOwner extends ii5 {
}
