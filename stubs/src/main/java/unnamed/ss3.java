package unnamed;

/** Stands in for kotlin.jvm.internal.Ref.BooleanRef under its obfuscated name: j is element. */
public final class ss3 {
    public boolean j;
}
