package unnamed;

/** Stands in for kotlin.text.MatchGroup under its obfuscated name: a is value. */
public final class fm2 {
    public final String a;

    public fm2(String a) {
        this.a = a;
    }
}
