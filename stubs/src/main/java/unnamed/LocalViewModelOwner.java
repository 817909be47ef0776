package unnamed;

/** Stands in for LocalViewModelStoreOwner.current under the name LocalViewModelOwner (as qi2.a). */
public final class LocalViewModelOwner {
    public static ViewModelOwner current(UiComposer composer) {
        return (ViewModelOwner) qi2.a(composer);
    }
}
