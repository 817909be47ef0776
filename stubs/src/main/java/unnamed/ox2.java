package unnamed;

/** Stands in for Compose's unit and state helpers in the merged class ox2: k = Int.sp, o = TextUnit(value, type), n = mutableStateOf;
 * and kotlinx.serialization's StringJsonLexer(json, source) (c). */
public final class ox2 {
    /** Int.sp as a packed TextUnit. */
    public static long k(int value) {
        return o(value, 0x100000000L);
    }

    /** TextUnit(value, type): type 0x1_0000_0000 is sp, 0x2_0000_0000 em. */
    public static long o(float value, long type) {
        return type | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    /** mutableStateOf(value). */
    public static ew2 n(Object value) {
        return new MutableStateImpl(value, zy3.I);
    }

    /** StringJsonLexer(json, source). */
    static l0 c(o42 json, String source) {
        return new l0(source);
    }
}
