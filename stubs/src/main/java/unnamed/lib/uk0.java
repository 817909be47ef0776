package unnamed.lib;

/**
 * Stands in for kotlin.coroutines.Continuation (obfuscated uk0) where a Java copy names it: unnamed.uk0 is a
 * Kotlin typealias, which Java does not see, so PendingRequest imports this one.
 */
public interface uk0 extends kotlin.coroutines.Continuation<Object> {
}
