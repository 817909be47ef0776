package unnamed;

/** FailureResult's error: a failure's kind as the app reports it (ErrorType) under the name AppError. */
public abstract class AppError extends ErrorType {
    protected AppError(String message) {
        super(message);
    }
}
