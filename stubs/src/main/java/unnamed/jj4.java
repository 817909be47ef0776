package unnamed;

import kotlinx.serialization.json.JsonElementKt;

/** Stands in for kotlinx.serialization's printQuoted (named jj4.a): the string as a JSON string literal. */
public final class jj4 {
    public static void a(StringBuilder builder, String value) {
        builder.append(JsonElementKt.JsonPrimitive(value));
    }
}
