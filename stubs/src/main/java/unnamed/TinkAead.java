package unnamed;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.Registry;
import java.security.GeneralSecurityException;

/**
 * Stands in for the Tink pieces the first commit's copy of AeadWrapper (ProviderFactory) names: PrimitiveWrapper
 * (WrapperFactory), Aead (AeadCipher), PrimitiveSet (PrimitiveGroup) and the wrapped AEAD (KeysetWrapperAead),
 * which hands on to the real Tink's wrapper of the key set.
 */
interface WrapperFactory {
    Class getPrimitiveClass();

    Object create(PrimitiveGroup primitives);

    Class getPrimitiveSetClass();
}

interface AeadCipher extends Aead {
}

final class PrimitiveGroup {
    final PrimitiveSet<Aead> set;

    PrimitiveGroup(PrimitiveSet<Aead> set) {
        this.set = set;
    }
}

final class KeysetWrapperAead implements AeadCipher {
    final PrimitiveSet<Aead> set;

    KeysetWrapperAead(PrimitiveGroup primitives) {
        this.set = primitives.set;
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return Registry.wrap(set, Aead.class).encrypt(plaintext, associatedData);
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        return Registry.wrap(set, Aead.class).decrypt(ciphertext, associatedData);
    }
}
