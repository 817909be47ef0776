package unnamed;

import kotlinx.coroutines.flow.SharingStarted;

/** Stands in for kotlinx.coroutines' SharingStarted.Companion (named ia4): a is Eagerly. */
public final class ia4 {
    public static final SharingStarted a = SharingStarted.Companion.getEagerly();
}
