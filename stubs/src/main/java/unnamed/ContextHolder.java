package unnamed;

import android.content.Context;

/**
 * Stands in, under one invented name, for the android.content.Context that Koin's androidContext
 * binds (context) and for WorkManager's Data.EMPTY (emptyInputData).
 */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public static WorkInputData emptyInputData() {
        return new WorkInputData(androidx.work.Data.EMPTY);
    }
}
