package unnamed.lib;

/**
 * Stands in for the applier PushStackStep's operation is given (named Scope there; unnamed.Scope is Koin's
 * definition kind); only named.
 */
public interface Scope {
}
