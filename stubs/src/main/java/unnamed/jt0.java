package unnamed;

import kotlinx.coroutines.Dispatchers;

/** Stands in for kotlinx.coroutines.Dispatchers under the name jt0: l is IO. */
public final class jt0 {
    public static final am0 l = new am0(Dispatchers.getIO());
}
