package unnamed;

import android.content.Context;

/** Stands in for Compose's stringResource (named ly2: F(id), G(id, args)). */
public final class ly2 {
    public static String F(int id, sk1 composer) {
        return ((Context) composer.j(AndroidLocals.localContext)).getString(id);
    }

    public static String G(int id, Object[] args, sk1 composer) {
        return ((Context) composer.j(AndroidLocals.localContext)).getString(id, args);
    }
}
