package unnamed;

/** Stands in for a Compose property holder (named b41) as ServiceFactory case 0 reads it: a is its value. */
public final class b41 {
    public Object a;
}
