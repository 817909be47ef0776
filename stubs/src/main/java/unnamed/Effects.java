package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for Compose's LaunchedEffect under the name Effects (launchOnKey, launchOnKeys). */
public final class Effects {
    public static void launchOnKey(Function2 effect, UiComposer composer, Object key) {
        Remembers.launched(composer, effect, key);
    }

    public static void launchOnKeys(Object key1, Object key2, Function2 effect, UiComposer composer) {
        Remembers.launched(composer, effect, key1, key2);
    }
}
