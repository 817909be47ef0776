package unnamed;

/** Stands in for LocalViewModelStoreOwner.current under the name LocalStoreOwner (as qi2.a). */
public final class LocalStoreOwner {
    public static StoreOwner current(UiComposer composer) {
        return (StoreOwner) qi2.a(composer);
    }
}
