package unnamed;

import androidx.lifecycle.ViewModelStore;

/** Stands in for a ViewModelStoreOwner as the consent flow reads its store (ComponentOwner.viewModelStore). */
public interface ComponentOwner extends androidx.lifecycle.ViewModelStoreOwner {
    default ViewModelStore viewModelStore() {
        return getViewModelStore();
    }
}
