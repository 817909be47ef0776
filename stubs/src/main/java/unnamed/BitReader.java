package unnamed;

import androidx.media3.common.util.ParsableBitArray;

/** Stands in for Media3's ParsableBitArray under the name BitReader, handing on to it. */
public final class BitReader {
    private final ParsableBitArray bits;

    public BitReader(byte[] data) {
        bits = new ParsableBitArray(data);
    }

    public int bitsLeft() {
        return bits.bitsLeft();
    }

    public int readBits(int count) {
        return bits.readBits(count);
    }

    public boolean readBit() {
        return bits.readBit();
    }

    public void skipBits(int count) {
        bits.skipBits(count);
    }

    public void skipBit() {
        bits.skipBit();
    }
}
