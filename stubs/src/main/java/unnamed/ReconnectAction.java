package unnamed;

/**
 * Stands in for the default response validator lambda of Ktor's HttpCallValidator (TaskHandler case 5) (invented name). Nothing in
 * the app runs it: its client has Ktor's own plugins (createHttpClient), so only the constructor is here.
 */
public final class ReconnectAction {
    public ReconnectAction(int kind, Object completion) {
    }
}
