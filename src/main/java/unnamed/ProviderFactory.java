/*
 * Factory that reports AeadCipher as both its primitive class and its set class. create wraps a
 * PrimitiveGroup in a KeysetWrapperAead.
 */
package unnamed;

import java.util.logging.Logger;

public final class ProviderFactory implements WrapperFactory {
    public static final Logger LOGGER = Logger.getLogger(ProviderFactory.class.getName());
    /**
     * Shared instance; the factory holds no per-call state.
     */
    public static final ProviderFactory INSTANCE = new ProviderFactory();

    @Override
    public final Class getPrimitiveClass() {
        return AeadCipher.class;
    }

    @Override
    public final Object create(PrimitiveGroup primitives) {
        return new KeysetWrapperAead(primitives);
    }

    @Override
    public final Class getPrimitiveSetClass() {
        return AeadCipher.class;
    }
}
