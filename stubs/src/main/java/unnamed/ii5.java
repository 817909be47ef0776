package unnamed;

/** Stands in for androidx.lifecycle.ViewModelStoreOwner under its obfuscated name ii5. */
public interface ii5 extends androidx.lifecycle.ViewModelStoreOwner {
}
