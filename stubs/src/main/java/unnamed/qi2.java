package unnamed;

/**
 * Stands in for Compose's LocalViewModelStoreOwner.current (obfuscated qi2.a): the owner set on the
 * host's view tree (the activity), or null.
 */
public final class qi2 {
    public static ii5 a(sk1 composer) {
        androidx.lifecycle.ViewModelStoreOwner owner =
                androidx.lifecycle.ViewTreeViewModelStoreOwner.get((android.view.View) composer.j(AndroidLocals.VIEW));
        return owner instanceof ii5 ? (ii5) owner : null;
    }
}
