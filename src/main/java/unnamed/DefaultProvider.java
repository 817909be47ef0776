/*
 * Gives code that needs a CoroutineScope one shared object to pass, reached through INSTANCE
 * rather than by creating new scopes.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shared stateless instance; getCoroutineContext() always returns EmptyContext.INSTANCE.
 */
public final class DefaultProvider implements CoroutineScope {
   public static final DefaultProvider INSTANCE = new DefaultProvider();

   @Override
   public final CoroutineContext getCoroutineContext() {
      return EmptyContext.INSTANCE;
   }
}
