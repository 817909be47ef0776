package unnamed;

/** Stands in for a Compose property holder (named rf2) as ServiceFactory case 1 reads it: a is its value. */
public final class rf2 {
    public Object a;
}
