package unnamed;

/** Stands in for the value the catalogue rows give the local ut.a (named t75.a). */
public final class t75 {
    public static final t75 a = new t75();
}
