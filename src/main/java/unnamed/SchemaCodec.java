/*
 * Its operations take messages as plain Object, so each implementation must cast them to the
 * message type it serves. Only readFrom declares IOException, and it takes an ExtensionLookup
 * alongside the reader.
 */
package unnamed;

import java.io.IOException;

/**
 * Per-message-type schema operations.
 */
public interface SchemaCodec {

    void mergeFrom(Object destination, Object source);

    void makeImmutable(Object message);

    boolean isInitialized(Object message);

    ProtoMessage newDescriptor();

    int getOffset(ProtoMessage messageDescriptor);

    int getTypeId(ProtoMessage messageDescriptor);

    void writeTo(Object instance, ProtoWriter writer);

    void readFrom(Object instance, ProtoReader reader, ExtensionLookup registry)
            throws IOException;

    boolean equalKey(ProtoMessage field, ProtoMessage other);
}
