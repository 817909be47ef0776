package unnamed;

/**
 * Stands in for HttpCallValidator's request and receive error handler lambdas (TaskHandler case 12) (invented name). Nothing in
 * the app runs it: its client has Ktor's own plugins (createHttpClient), so only the constructor is here.
 */
public final class FlagHandler {
    public FlagHandler(java.util.List handlers, Object completion, int kind) {
    }
}
