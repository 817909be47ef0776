package unnamed;

/** Stands in for androidx.collection's MutableScatterMap (obfuscated xv2), handing on to the real one: g is get, a clear. */
public final class xv2 {
    final androidx.collection.MutableScatterMap<Object, Object> map = new androidx.collection.MutableScatterMap<>();

    public Object g(Object key) {
        return map.get(key);
    }

    public void a() {
        map.clear();
    }
}
