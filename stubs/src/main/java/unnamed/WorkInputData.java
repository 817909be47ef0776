package unnamed;

import androidx.work.Data;

/** Stands in for WorkManager's Data (invented name): a holder of the real one. */
public final class WorkInputData {
    public final Data data;

    public WorkInputData(Data data) {
        this.data = data;
    }
}
