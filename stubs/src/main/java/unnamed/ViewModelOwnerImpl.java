package unnamed;

import androidx.lifecycle.ViewModelStore;

/** Stands in for a ViewModelStoreOwner as the update row reads its store (ViewModelOwnerImpl.getStore). */
public interface ViewModelOwnerImpl extends androidx.lifecycle.ViewModelStoreOwner {
    default ViewModelStore getStore() {
        return getViewModelStore();
    }
}
