package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for Compose's produceState (named hx2.B). */
public final class hx2 {
    public static ew2 B(Object initial, Object[] keys, Function2 producer, sk1 composer) {
        return Remembers.produce(composer, initial, keys, producer);
    }
}
