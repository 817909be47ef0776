package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/** Stands in for androidx.lifecycle.ViewModelStoreOwner under the name StoreOwner (BaseComposeActivity is one). */
public interface StoreOwner extends ViewModelStoreOwner {
}
