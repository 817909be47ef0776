package unnamed;

import android.content.Context;

/** Stands in for Compose's stringResource under the name StringResources (get, format). */
public final class StringResources {
    public static String get(int id, UiComposer composer) {
        return ((Context) composer.consume(AndroidLocals.localContext)).getString(id);
    }

    public static String format(int id, Object[] args, UiComposer composer) {
        return ((Context) composer.consume(AndroidLocals.localContext)).getString(id, args);
    }
}
