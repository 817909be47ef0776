package unnamed;

import kotlinx.coroutines.Dispatchers;

/** Stands in for kotlinx.coroutines.Dispatchers.Default under the name py0.a. */
public final class py0 {
    public static final fu0 a = new fu0(Dispatchers.getDefault());
}
