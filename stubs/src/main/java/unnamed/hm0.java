package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Stands in for kotlinx.coroutines.CoroutineScope under its obfuscated name: e is getCoroutineContext. */
public interface hm0 extends kotlinx.coroutines.CoroutineScope {
    xl0 e();

    @Override
    default CoroutineContext getCoroutineContext() {
        return e();
    }
}
