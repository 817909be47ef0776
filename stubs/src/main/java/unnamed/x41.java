package unnamed;

import java.util.NoSuchElementException;

/** Stands in for the stdlib's exhausted-iterator thrower: k throws NoSuchElementException. */
public final class x41 {
    public static void k() {
        throw new NoSuchElementException();
    }
}
