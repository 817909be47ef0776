package unnamed;

/**
 * Stands in for HttpPlainText's response body transform lambda (TaskHandler case 16) (invented name). Nothing in
 * the app runs it: its client has Ktor's own plugins (createHttpClient), so only the constructor is here.
 */
public final class ResponseCharsetHandler {
    public ResponseCharsetHandler(java.nio.charset.Charset responseCharset, Object completion) {
    }
}
