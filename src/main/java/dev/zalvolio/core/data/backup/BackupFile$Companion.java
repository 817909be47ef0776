/*
 * serializer() returns the shared BackupFileSerializer.INSTANCE as a ModelSerializer on every
 * call.
 */
package dev.zalvolio.core.data.backup;

import unnamed.BackupFileSerializer;
import unnamed.ModelSerializer;

public final class BackupFile$Companion {
    public final ModelSerializer serializer() {
        return BackupFileSerializer.INSTANCE;
    }
}
