/*
 * Holds a v42 configuration, an rg0 module and a per-instance lb cache, and decodes either a
 * parsed element tree or a raw string. decodeFromJsonElement picks a decoding step from the
 * element's runtime type and runs it against the given decoder. decodeFromString builds a token
 * from the string, decodes through ej4, then calls o() on the token.
 */
package unnamed;

public abstract class Json {
    public static final n42 Default;
    public final v42 configuration;
    public final rg0 serializersModule;
    public final lb schemaCache;

    static {
        // The default instance Default is built once at class load from this fixed config and k74.a.
        v42 jsonConfig = new v42(false, false, false, true, "    ", false, "type", true, s90.POLYMORPHIC, true);
        Default = new n42(jsonConfig, k74.a);
    }

    public Json(v42 jsonConfig, rg0 serializersModule) {
        this.configuration = jsonConfig;
        this.serializersModule = serializersModule;
        this.schemaCache = new lb(28, (byte) 0);
    }

    public final Object decodeFromJsonElement(o62 jsonDecoder, a52 jsonElement) {
        m0 decodeStep;
        // Calling getClass() on a null argument throws NullPointerException, so both inputs are
        // required.
        jsonDecoder.getClass();
        jsonElement.getClass();
        if (jsonElement instanceof o52) {
            decodeStep = new v52(this, (o52) jsonElement, null, 12);
        } else if (jsonElement instanceof q42) {
            decodeStep = new w52(this, (q42) jsonElement);
        } else if (jsonElement instanceof h52 ? true : jsonElement.equals(l52.INSTANCE)) {
            decodeStep = new t52(this, (s52) jsonElement, null);
        } else {
            // Any other element type goes to lc0.a() and yields null.
            lc0.a();
            return null;
        }
        return decodeStep.a(jsonDecoder);
    }

    public final Object decodeFromString(o62 jsonDecoder, String str) {
        jsonDecoder.getClass();
        str.getClass();
        l0 createToken = ox2.c(this, str);
        Object decode = new ej4(this, fp5.OBJ, createToken, jsonDecoder.c()).a(jsonDecoder);
        // o() is reached only when decoding returns normally.
        createToken.o();
        return decode;
    }
}
