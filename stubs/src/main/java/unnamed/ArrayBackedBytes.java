package unnamed;

/** Stands in for Protobuf-lite's ByteString.LiteralByteString: bytes held in an array. */
public abstract class ArrayBackedBytes {
    public final byte[] bytes;

    public ArrayBackedBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public abstract byte byteAt(int index);

    public abstract byte byteAtUnchecked(int index);

    public abstract int size();

    public abstract int getOffset();

    public abstract void copyTo(int count, byte[] dest);
}
