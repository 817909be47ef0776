package unnamed;

/** Stands in for the merged class t62: stringResource inside a replace group (o), and a string template "prefix" + id + "suffix" (m). */
public final class t62 {
    public static String o(sk1 composer, int key, int id, sk1 same, boolean unused) {
        composer.W(key);
        String text = ly2.F(id, composer);
        composer.p(false);
        return text;
    }

    public static String m(long id, String prefix, String suffix) {
        return prefix + id + suffix;
    }
}
