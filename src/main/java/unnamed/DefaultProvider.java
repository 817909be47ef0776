package unnamed;

/**
 * Shared stateless instance; e() always returns EmptyContext.INSTANCE.
 */
public final class DefaultProvider implements hm0 {
   public static final DefaultProvider INSTANCE = new DefaultProvider();

   @Override
   public final xl0 e() {
      return EmptyContext.INSTANCE;
   }
}
