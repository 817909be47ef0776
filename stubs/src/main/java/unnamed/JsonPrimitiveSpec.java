package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.json.JsonElement;

/**
 * Stands in for the descriptor thunks of kotlinx.serialization's JsonElement serializer (invented
 * name): the real descriptors of JsonPrimitive (10), JsonNull (11), JsonLiteral (12), JsonObject (13)
 * and JsonArray (14), the JsonElement descriptor's elements in that order.
 */
public final class JsonPrimitiveSpec implements Function0 {
    public final int kind;

    public JsonPrimitiveSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new DescriptorView(JsonElement.Companion.serializer().getDescriptor().getElementDescriptor(kind - 10));
    }
}
