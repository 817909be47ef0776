package unnamed;

import android.content.Context;
import androidx.work.ExistingPeriodicWorkPolicy;

/**
 * Stands in for WorkManager (invented name): the real one; enqueuePeriodic is unique periodic work
 * that keeps a schedule already enqueued under the name, so each start leaves it running on.
 */
public final class WorkManager {
    private final androidx.work.WorkManager workManager;

    private WorkManager(androidx.work.WorkManager workManager) {
        this.workManager = workManager;
    }

    public static WorkManager getInstance(Context context) {
        return new WorkManager(androidx.work.WorkManager.getInstance(context));
    }

    public void enqueuePeriodic(String name, WorkRequest request) {
        workManager.enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.KEEP, request.request);
    }
}
