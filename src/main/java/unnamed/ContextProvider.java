package unnamed;

import android.content.Context;

/** The application context as a Koin definition (ServiceFactory case 6). */
public final class ContextProvider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }
}
