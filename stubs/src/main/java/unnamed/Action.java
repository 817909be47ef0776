package unnamed;

/**
 * Stands in for the compiled handler lambdas of two Ktor client plugins (TaskHandler cases 6 and 17) (invented name). Nothing in
 * the app runs it: its client has Ktor's own plugins (createHttpClient), so only the constructor is here.
 */
public final class Action {
    public Action(int kind, Object completion) {
    }

    public Action(Pipeline plugin, Object completion, int kind) {
    }
}
