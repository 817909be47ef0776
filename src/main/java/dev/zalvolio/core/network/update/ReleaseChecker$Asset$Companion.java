/*
 * serializer() returns the shared AssetSerializer.INSTANCE as a ModelSerializer on every call.
 */
package dev.zalvolio.core.network.update;

import unnamed.AssetSerializer;
import unnamed.ModelSerializer;

public final class ReleaseChecker$Asset$Companion {
    public final ModelSerializer serializer() {
        return AssetSerializer.INSTANCE;
    }
}
