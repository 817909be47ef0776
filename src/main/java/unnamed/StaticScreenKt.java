package unnamed;

import android.content.Context;
import dev.zalvolio.tv.R;

/** The file class of the StaticScreen composable, as its restart (ServiceFactory case 19) calls it: the app's name alone. */
public final class StaticScreenKt {
    private StaticScreenKt() {
    }

    public static void StaticScreen(int changed, sk1 composer) {
        Context context = (Context) composer.j(AndroidLocals.CONTEXT);
        js4.b(context.getString(R.string.app_name), ba.I(ModifierCompanion.INSTANCE, 48.0f, 48.0f), zb0.c, ox2.k(24), FontWeight.SemiBold, null, 0L,
                null, 0L, 0, false, 1, 0, null, composer, 0, 0, 0);
    }
}
