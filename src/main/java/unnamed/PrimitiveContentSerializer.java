/*
 * Reads a JSON primitive by its raw content and returns either that text (TEXT) or a boolean
 * derived from it (FLAG), so a string and a number decode alike. The flag set in the private
 * constructor picks the descriptor, the read result and the write call.
 */
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * A DTO field read from the JSON primitive's content, as a real Xtream client must: the panel sends
 * ids as strings or numbers (TEXT gives the text either way) and auth as 1/0 (FLAG is true for 1
 * or true).
 */
public final class PrimitiveContentSerializer implements kotlinx.serialization.KSerializer<Object> {
    public static final PrimitiveContentSerializer TEXT = new PrimitiveContentSerializer(false);
    public static final PrimitiveContentSerializer FLAG = new PrimitiveContentSerializer(true);

    private final boolean flag;
    private final SerialDescriptor descriptor;

    private PrimitiveContentSerializer(boolean flag) {
        this.flag = flag;
        this.descriptor = flag
                ? SerialDescriptorsKt.PrimitiveSerialDescriptor("unnamed.PrimitiveContent.Flag", PrimitiveKind.BOOLEAN.INSTANCE)
                : SerialDescriptorsKt.PrimitiveSerialDescriptor("unnamed.PrimitiveContent.Text", PrimitiveKind.STRING.INSTANCE);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // Because of this cast, only a JSON decoder works here; another format's decoder fails
        // with ClassCastException.
        JsonElement element = ((JsonDecoder) decoder).decodeJsonElement();
        // An object or array is not rejected: its JSON text is used as the content, so TEXT
        // returns that text and FLAG gives false.
        String content = element instanceof JsonPrimitive ? ((JsonPrimitive) element).getContent() : element.toString();
        if (flag) {
            // Only 1 and true, in any letter case, give true; 0, yes, 2 or empty content give
            // false.
            return "1".equals(content) || "true".equalsIgnoreCase(content);
        }
        return content;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        if (flag) {
            encoder.encodeBoolean((Boolean) value);
        } else {
            encoder.encodeString((String) value);
        }
    }
}
