package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/** Stands in for androidx.lifecycle.ViewModelStoreOwner under the name ViewModelOwner (BaseComposeActivity is one). */
public interface ViewModelOwner extends ViewModelStoreOwner {
}
