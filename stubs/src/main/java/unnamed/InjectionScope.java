package unnamed;

/** Stands in for Koin's Scope under the name InjectionScope; u04 is the implementation. */
public interface InjectionScope {
}
