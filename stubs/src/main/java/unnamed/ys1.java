package unnamed;

/** Stands in for Ktor's HttpClient (named ys1) as plugins see it: m, n, p are its request, response and send pipelines, and its coroutine context. */
public final class ys1 {
    public final rb3 m = new rb3();
    public final rb3 n = new rb3();
    public final rb3 p = new rb3();
    public kotlin.coroutines.CoroutineContext coroutineContext;
}
