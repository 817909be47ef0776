package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

/**
 * Stands in for kotlinx.serialization's DeserializationStrategy (ValueDeserializer), Decoder (ValueDecoder)
 * and CompositeDecoder (StructureReader) as RepeatedFieldReader reads a collection: over the real decoders.
 */
interface ValueDeserializer {
    SerialDescriptor getDescriptor();

    Object read(ValueDecoder decoder);
}

final class ValueDecoder {
    final Decoder decoder;

    ValueDecoder(Decoder decoder) {
        this.decoder = decoder;
    }

    StructureReader openStructure(SerialDescriptor descriptor) {
        return new StructureReader(decoder.beginStructure(descriptor));
    }
}

final class StructureReader {
    final CompositeDecoder decoder;

    StructureReader(CompositeDecoder decoder) {
        this.decoder = decoder;
    }

    int nextIndex(SerialDescriptor descriptor) {
        return decoder.decodeElementIndex(descriptor);
    }

    void closeStructure(SerialDescriptor descriptor) {
        decoder.endStructure(descriptor);
    }
}
