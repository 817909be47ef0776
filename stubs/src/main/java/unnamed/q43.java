package unnamed;

/**
 * Stands in for Compose's remembered FocusRequester / MutableInteractionSource and the key-hash updater
 * (named q43), and Kotlin's string concatenation of two strings (k).
 */
public final class q43 {
    /** remember { FocusRequester() }. */
    public static ig1 e(sk1 composer) {
        Object r = composer.L();
        if (r == ag0.a) {
            r = new ig1();
            composer.h0(r);
        }
        return (ig1) r;
    }

    /** remember { MutableInteractionSource() }. */
    public static dv2 g(sk1 composer) {
        Object r = composer.L();
        if (r == ag0.a) {
            r = new dv2();
            composer.h0(r);
        }
        return (dv2) r;
    }

    /** Sets the compound key hash on the node when inserting or changed. */
    public static void t(int keyHash, sk1 composer, ef setter, sk1 same, h9 applier) {
        if (composer.S || !sk1.eq(composer.L(), keyHash)) {
            composer.h0(keyHash);
            setter.set(composer.currentNode(), keyHash);
        }
    }

    /** first + second. */
    public static String k(String first, String second) {
        return first + second;
    }
}
