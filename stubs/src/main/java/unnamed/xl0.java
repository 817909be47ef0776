package unnamed;

/** Stands in for kotlin.coroutines.CoroutineContext under its obfuscated name. */
public interface xl0 extends kotlin.coroutines.CoroutineContext {
}
