package unnamed;

import androidx.work.PeriodicWorkRequest;

/** Stands in for WorkManager's PeriodicWorkRequest (invented name): a holder of the real one. */
public final class WorkRequest {
    public final PeriodicWorkRequest request;

    public WorkRequest(PeriodicWorkRequest request) {
        this.request = request;
    }
}
