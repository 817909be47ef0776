package unnamed;

/** Stands in for Compose's TextUnit: Unspecified is TextUnit.Unspecified. */
public final class TextUnit {
    public static final long Unspecified = 0L;
}
