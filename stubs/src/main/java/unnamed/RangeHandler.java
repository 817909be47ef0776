package unnamed;

/**
 * Stands in for HttpTimeout's Send handler lambda (TaskHandler case 19) (invented name). Nothing in
 * the app runs it: its client has Ktor's own plugins (createHttpClient), so only the constructor is here.
 */
public final class RangeHandler {
    public RangeHandler(Long requestTimeout, Long connectTimeout, Long socketTimeout, Object completion) {
    }
}
