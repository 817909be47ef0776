package unnamed;

/** Stands in for the json builder TaskHandler case 26 configures (invented name). */
public final class JsonConfig {
    public boolean lenient;
    public boolean serializeNulls;
    public boolean disableHtmlEscaping;
}
