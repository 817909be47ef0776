package unnamed;

/** Stands in for kotlin.jvm.internal.Ref.ObjectRef under its obfuscated name: j is element. */
public final class ws3 {
    public Object j;
}
