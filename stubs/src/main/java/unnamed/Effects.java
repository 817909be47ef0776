package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for Compose's LaunchedEffect and DisposableEffect under the name Effects (launchOnKey, launchOnKeys, onLeave). */
public final class Effects {
    public static void launchOnKey(Function2 effect, UiComposer composer, Object key) {
        Remembers.launched(composer, effect, key);
    }

    public static void launchOnKeys(Object key1, Object key2, Function2 effect, UiComposer composer) {
        Remembers.launched(composer, effect, key1, key2);
    }

    /** DisposableEffect(key) { onDispose { block } }: the block runs when the group leaves or the key changes. */
    public static void onLeave(Object key, kotlin.jvm.functions.Function0 onDispose, UiComposer composer) {
        Remembers.remember(composer, composer.changedValue(key, false), () -> new RememberedEffect(null, null) {
            @Override
            void onForgotten() {
                onDispose.invoke();
            }
        });
    }
}
