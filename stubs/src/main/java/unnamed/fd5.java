package unnamed;

/** Stands in for kotlin.Unit under its obfuscated name: a is Unit.INSTANCE. */
public final class fd5 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
