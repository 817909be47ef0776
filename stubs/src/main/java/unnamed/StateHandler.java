package unnamed;

/**
 * Stands in for HttpCallValidator's SetupRequest handler lambda (TaskHandler case 12) (invented name). Nothing in
 * the app runs it: its client has Ktor's own plugins (createHttpClient), so only the constructor is here.
 */
public final class StateHandler {
    public StateHandler(boolean expectSuccess, Object completion, int kind) {
    }
}
