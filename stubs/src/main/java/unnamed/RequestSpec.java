package unnamed;

/** Stands in for WorkManager's WorkSpec as a request builder holds it (invented name): the input data the request is built with. */
public final class RequestSpec {
    public WorkInputData inputData = new WorkInputData(androidx.work.Data.EMPTY);
}
