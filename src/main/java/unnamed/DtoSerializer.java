package unnamed;

import java.util.function.BiFunction;
import java.util.function.Function;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * What the kotlinx.serialization plugin generates for each DTO, written once: a descriptor whose
 * elements are the API's JSON keys, then decodeElementIndex until DECODE_DONE, each element read
 * with its child serializer and its bit set in the seen mask, handed to the DTO's seen-mask
 * constructor. serialize writes the elements that are not null.
 */
public abstract class DtoSerializer<T> implements GeneratedSerializer<T>, ModelSerializer<T> {
    public static final kotlinx.serialization.KSerializer STRING = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
    public static final kotlinx.serialization.KSerializer INT = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
    public static final kotlinx.serialization.KSerializer LONG = BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE);
    public static final kotlinx.serialization.KSerializer DOUBLE = BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE);
    /** A string the real API may send as a JSON number too (Xtream ids). */
    public static final kotlinx.serialization.KSerializer TEXT = BuiltinSerializersKt.getNullable(PrimitiveContentSerializer.TEXT);
    /** A flag the real API sends as 1/0 (Xtream auth). */
    public static final kotlinx.serialization.KSerializer FLAG = BuiltinSerializersKt.getNullable(PrimitiveContentSerializer.FLAG);

    private final PluginGeneratedSerialDescriptor descriptor;
    private final kotlinx.serialization.KSerializer[] children;
    private final BiFunction<Integer, Object[], T> constructor;
    private final Function<T, Object[]> fields;

    /** keys and children pair up by index; fields gives a DTO's values in the same order. */
    protected DtoSerializer(String serialName, String[] keys, kotlinx.serialization.KSerializer[] children, BiFunction<Integer, Object[], T> constructor, Function<T, Object[]> fields) {
        this.children = children;
        this.constructor = constructor;
        this.fields = fields;
        this.descriptor = new PluginGeneratedSerialDescriptor(serialName, this, keys.length);
        for (String key : keys) {
            descriptor.addElement(key, true);
        }
    }

    /** A child that may be null. */
    public static kotlinx.serialization.KSerializer nullable(kotlinx.serialization.KSerializer child) {
        return BuiltinSerializersKt.getNullable(child);
    }

    /** The list serializer of a child, for list fields. */
    public static kotlinx.serialization.KSerializer listOf(kotlinx.serialization.KSerializer element) {
        return BuiltinSerializersKt.ListSerializer(element);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer<?>[] childSerializers() {
        return children;
    }

    @Override
    public final T deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        Object[] values = new Object[children.length];
        int seen = 0;
        for (int index = input.decodeElementIndex(descriptor); index != CompositeDecoder.DECODE_DONE; index = input.decodeElementIndex(descriptor)) {
            if (index < 0 || index >= values.length) {
                throw new UnknownFieldException(index);
            }
            values[index] = input.decodeSerializableElement(descriptor, index, (DeserializationStrategy) children[index], values[index]);
            seen |= 1 << index;
        }
        input.endStructure(descriptor);
        return constructor.apply(seen, values);
    }

    @Override
    public final void serialize(Encoder encoder, T value) {
        CompositeEncoder output = encoder.beginStructure(descriptor);
        Object[] values = fields.apply(value);
        for (int index = 0; index < values.length; index++) {
            if (values[index] != null) {
                output.encodeSerializableElement(descriptor, index, (SerializationStrategy) children[index], values[index]);
            }
        }
        output.endStructure(descriptor);
    }
}
