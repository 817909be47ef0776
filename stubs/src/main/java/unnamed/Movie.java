package unnamed;

/** Stands in for Ktor's HttpClient as the Send hook's interceptor captures it (invented name): config is its coroutine context. */
public final class Movie {
    public kotlin.coroutines.CoroutineContext config;
}
