package unnamed;

import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for WorkManager's PeriodicWorkRequest.Builder (invented name): the real builder, with
 * the work spec's input data set on it when the request is built.
 */
public final class PeriodicRequestBuilder {
    public final PeriodicWorkRequest.Builder builder;
    public final RequestSpec workSpec = new RequestSpec();

    public PeriodicRequestBuilder(Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit unit) {
        this.builder = new PeriodicWorkRequest.Builder(workerClass, repeatInterval, unit);
    }

    public WorkRequest build() {
        builder.setInputData(workSpec.inputData.data);
        return new WorkRequest(builder.build());
    }
}
