package unnamed;

import androidx.lifecycle.ViewModelStore;

/** Stands in for a ViewModelStoreOwner as the screens read its store (named ne0: c = getViewModelStore). */
public interface ne0 extends androidx.lifecycle.ViewModelStoreOwner {
    default ViewModelStore c() {
        return getViewModelStore();
    }
}
