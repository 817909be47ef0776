package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Stands in for Compose's LocalViewModelStoreOwner.current, under the name its callers use (qi2.a): the owner set on the
 * host's view tree (the activity), or null.
 */
public final class qi2 {
    public static ViewModelStoreOwner a(sk1 composer) {
        androidx.lifecycle.ViewModelStoreOwner owner =
                androidx.lifecycle.ViewTreeViewModelStoreOwner.get((android.view.View) composer.j(AndroidLocals.VIEW));
        return owner instanceof ViewModelStoreOwner ? (ViewModelStoreOwner) owner : null;
    }
}
