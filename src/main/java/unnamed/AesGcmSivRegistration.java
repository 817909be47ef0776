package unnamed;

public abstract class AesGcmSivRegistration {
    public static final ParamsWriter TYPE_MANAGER;
    public static final ParamsReader KEY_TEMPLATE_MAP;
    public static final KeyWriter REGISTRY_WRAPPER;
    public static final KeyReader PRIMITIVE_WRAPPER;

    static {
        ByteSeq keyType = AsciiBytes.fromPrintable("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
        TYPE_MANAGER = new ParamsWriter(SivParameters.class);
        KEY_TEMPLATE_MAP = new ParamsReader(keyType);
        REGISTRY_WRAPPER = new KeyWriter(SivKey.class);
        ErrorLogger logger = new ErrorLogger(10);
        PRIMITIVE_WRAPPER = new KeyReader(keyType, logger);
    }
}
