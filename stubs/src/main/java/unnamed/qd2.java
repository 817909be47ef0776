package unnamed;

/** Stands in for Compose's rememberLazyListState (named qd2.a). */
public final class qd2 {
    public static pd2 a(sk1 composer) {
        return (pd2) Remembers.remember(composer, false, pd2::new);
    }
}
