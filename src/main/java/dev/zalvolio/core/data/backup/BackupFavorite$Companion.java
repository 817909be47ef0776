/*
 * Hands out BackupFavoriteSerializer.INSTANCE, typed as ModelSerializer, each time serializer() is
 * called.
 */
package dev.zalvolio.core.data.backup;

import unnamed.BackupFavoriteSerializer;
import unnamed.ModelSerializer;

public final class BackupFavorite$Companion {
    public final ModelSerializer serializer() {
        return BackupFavoriteSerializer.INSTANCE;
    }
}
