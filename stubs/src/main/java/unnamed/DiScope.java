package unnamed;

/** Stands in for Koin's Scope under the name DiScope; u04 is the implementation. */
public interface DiScope {
}
