/*
 * Builds, once at class load, the parameter and key serializers and parsers for SivParameters and
 * SivKey. Both parsers share one key type URL.
 */
package unnamed;

public abstract class AesGcmSivRegistration {
    public static final ParamsWriter PARAMETERS_SERIALIZER;
    public static final ParamsReader PARAMETERS_PARSER;
    public static final KeyWriter KEY_SERIALIZER;
    public static final KeyReader KEY_PARSER;

    static {
        ByteSeq keyType = AsciiBytes.fromPrintable("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
        PARAMETERS_SERIALIZER = new ParamsWriter(SivParameters.class);
        PARAMETERS_PARSER = new ParamsReader(keyType);
        KEY_SERIALIZER = new KeyWriter(SivKey.class);
        // The logger is created here and passed only to the key parser.
        ErrorLogger logger = new ErrorLogger(10);
        KEY_PARSER = new KeyReader(keyType, logger);
    }
}
