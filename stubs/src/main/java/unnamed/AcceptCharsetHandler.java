package unnamed;

/**
 * Stands in for HttpPlainText's request body transform lambda (TaskHandler case 16) (invented name). Nothing in
 * the app runs it: its client has Ktor's own plugins (createHttpClient), so only the constructor is here.
 */
public final class AcceptCharsetHandler {
    public AcceptCharsetHandler(String acceptCharset, java.nio.charset.Charset requestCharset, Object completion) {
    }
}
