package unnamed;

/** Stands in for Koin's checked lookup exception (named hz2). */
public class hz2 extends Exception {
    public hz2(String message) {
        super(message);
    }
}
