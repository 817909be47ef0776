/*
 * Hands out BackupSourceSerializer.INSTANCE, typed as ModelSerializer, each time serializer() is
 * called.
 */
package dev.zalvolio.core.data.backup;

import unnamed.BackupSourceSerializer;
import unnamed.ModelSerializer;

public final class BackupSource$Companion {
    public final ModelSerializer serializer() {
        return BackupSourceSerializer.INSTANCE;
    }
}
