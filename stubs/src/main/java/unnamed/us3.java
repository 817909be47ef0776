package unnamed;

/** Stands in for kotlin.jvm.internal.Ref.IntRef under its obfuscated name: j is element. */
public final class us3 {
    public int j;
}
