package unnamed;

/** Stands in for kotlin's hex-format table: each entry packs a byte's two lower-case hex digits. */
public final class HexTable {
    public static final int[] BYTE_TO_CHARS = new int[256];

    static {
        String digits = "0123456789abcdef";
        for (int i = 0; i < 256; i++) {
            BYTE_TO_CHARS[i] = digits.charAt(i >> 4) << 8 | digits.charAt(i & 0xf);
        }
    }
}
