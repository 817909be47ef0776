package unnamed;

/** Stands in for androidx.lifecycle.ViewModelStoreOwner under the name ViewModelOwner (BaseComposeActivity is one). */
public interface ViewModelOwner extends ii5 {
}
