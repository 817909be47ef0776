package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for a library's global listener list (invented name) that TaskHandler case 11 calls under its lock. */
public final class ListenerRegistry {
    public static final Object lock = new Object();
    public static final List listeners = new ArrayList();
}
