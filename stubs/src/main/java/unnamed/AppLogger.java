package unnamed;

import android.util.Log;

/** Stands in for WorkManager's Logger: one instance whose level is WorkManager's default, INFO. */
public final class AppLogger {
    private static final AppLogger INSTANCE = new AppLogger();

    public final int level = Log.INFO;

    public static AppLogger getInstance() {
        return INSTANCE;
    }
}
