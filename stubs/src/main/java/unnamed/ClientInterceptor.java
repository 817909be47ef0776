package unnamed;

/**
 * Stands in for the response parse interceptor lambda of Ktor's default transformers (TaskHandler case 13) (invented name). Nothing in
 * the app runs it: its client has Ktor's own plugins (createHttpClient), so only the constructor is here.
 */
public final class ClientInterceptor {
    public ClientInterceptor(ys1 client, Object completion) {
    }
}
