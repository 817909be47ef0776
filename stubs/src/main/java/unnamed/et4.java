package unnamed;

/** Stands in for Compose's TextUnit (obfuscated et4): c = TextUnit.Unspecified. */
public final class et4 {
    public static final long c = 0L;
}
