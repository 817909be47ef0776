package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.ClassDiscriminatorMode;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.internal.AbstractJsonLexer;
import kotlinx.serialization.json.internal.StreamingJsonDecoder;
import kotlinx.serialization.json.internal.WriteMode;

/**
 * Stands in for the kotlinx.serialization pieces the first commit's copy of Json names, handing on to the real
 * Json.Default (Json's default configuration): JsonImpl (n42), ClassDiscriminatorMode (s90), DeserializationStrategy
 * (o62), JsonObject (o52), JsonArray (q42), JsonPrimitive (s52) with JsonLiteral (h52) and JsonNull (l52), the tree
 * decoders (m0: v52, w52, t52), StringJsonLexer (l0, made by ox2.c), StreamingJsonDecoder (ej4) and WriteMode (fp5);
 * JsonConfiguration (v42) and SerializersModule (rg0, k74.a the empty one) are only named.
 */
final class n42 extends unnamed.Json {
    n42(v42 jsonConfig, rg0 serializersModule) {
        super(jsonConfig, serializersModule);
    }
}

final class v42 {
    v42(boolean a, boolean b, boolean c, boolean d, String indent, boolean f, String discriminator, boolean h, ClassDiscriminatorMode mode, boolean j) {
    }
}

final class rg0 {
}

final class k74 {
    static final rg0 a = new rg0();
}

final class s90 {
    static final ClassDiscriminatorMode POLYMORPHIC = ClassDiscriminatorMode.POLYMORPHIC;
}

interface o62 extends DeserializationStrategy {
    default SerialDescriptor c() {
        return getDescriptor();
    }
}

final class o52 extends a52 {
    o52(JsonObject element) {
        super(element);
    }
}

final class q42 extends a52 {
    q42(JsonArray element) {
        super(element);
    }
}

abstract class s52 extends a52 {
    s52(JsonPrimitive element) {
        super(element);
    }
}

final class h52 extends s52 {
    h52(JsonPrimitive element) {
        super(element);
    }
}

final class l52 extends s52 {
    static final l52 INSTANCE = new l52();

    l52() {
        super(JsonNull.INSTANCE);
    }
}

abstract class m0 {
    final a52 value;

    m0(a52 value) {
        this.value = value;
    }

    final Object a(o62 deserializer) {
        return Json.Default.decodeFromJsonElement(deserializer, this.value.element);
    }
}

final class v52 extends m0 {
    v52(unnamed.Json json, o52 value, String polyDiscriminator, int mask) {
        super(value);
    }
}

final class w52 extends m0 {
    w52(unnamed.Json json, q42 value) {
        super(value);
    }
}

final class t52 extends m0 {
    t52(unnamed.Json json, s52 value, String polyDiscriminator) {
        super(value);
    }
}

final class l0 {
    final AbstractJsonLexer lexer;

    l0(String source) {
        this.lexer = kotlinx.serialization.json.internal.StringJsonLexerKt.StringJsonLexer(Json.Default, source);
    }

    void o() {
        this.lexer.expectEof();
    }
}

final class fp5 {
    static final WriteMode OBJ = WriteMode.OBJ;
}

final class ej4 {
    final StreamingJsonDecoder decoder;

    ej4(unnamed.Json json, WriteMode mode, l0 lexer, SerialDescriptor descriptor) {
        this.decoder = new StreamingJsonDecoder(Json.Default, mode, lexer.lexer, descriptor, null);
    }

    Object a(o62 deserializer) {
        return this.decoder.decodeSerializableValue(deserializer);
    }
}
