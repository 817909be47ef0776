package unnamed;

/** The base the app's Clock interface extends; it declares nothing of its own. */
public interface ClockBase {
}
