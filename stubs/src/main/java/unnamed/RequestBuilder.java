package unnamed;

/** Stands in for Ktor's HttpRequestBuilder (invented name) as the request lifecycle plugin sets its execution job. */
public final class RequestBuilder {
    public kotlinx.coroutines.Job executionJob;
}
