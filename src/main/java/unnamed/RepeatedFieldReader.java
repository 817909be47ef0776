/*
 * Decodes a repeated value. readRepeated creates an accumulator and opens the structure. It then
 * adds each element the reader reports until the index is -1, closes the structure and builds the
 * result from the accumulator. Subclasses supply the accumulator and the element handling.
 */
package unnamed;

import java.util.Iterator;

public abstract class RepeatedFieldReader implements ValueDeserializer {
    public abstract int baseOffset(Object obj);

    public abstract Object build(Object obj);

    public abstract void addElement(StructureReader reader, int i, Object obj);

    public abstract Object copyAccumulator(Object obj);

    public abstract Object createAccumulator();

    public abstract int elementCount(Object obj);

    public abstract Iterator elementIterator(Object obj);

    @Override
    public Object read(ValueDecoder decoder) {
        return readRepeated(decoder);
    }

    public final Object readRepeated(ValueDecoder decoder) {
        Object accumulator = createAccumulator();
        // Each index from the reader is shifted by this base; for example, base 3 turns reader
        // index 0 into 3.
        int offset = baseOffset(accumulator);
        StructureReader reader = decoder.openStructure(getDescriptor());
        while (true) {
            int index = reader.nextIndex(getDescriptor());
            if (index != -1) {
                addElement(reader, index + offset, accumulator);
            } else {
                reader.closeStructure(getDescriptor());
                return build(accumulator);
            }
        }
    }
}
