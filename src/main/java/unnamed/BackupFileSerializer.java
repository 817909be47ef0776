/*
 * Reads and writes a backup file's version number and its lists of sources and favorites. Each
 * list element is handled by BackupSourceSerializer or BackupFavoriteSerializer.
 */
package unnamed;

import java.util.List;

import dev.zalvolio.core.data.backup.BackupFavorite;
import dev.zalvolio.core.data.backup.BackupFile;
import dev.zalvolio.core.data.backup.BackupSource;
import kotlinx.serialization.internal.IntSerializer;

/** BackupFile's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class BackupFileSerializer extends DtoSerializer<BackupFile> {
    public static final BackupFileSerializer INSTANCE = new BackupFileSerializer();

    private BackupFileSerializer() {
        super("dev.zalvolio.core.data.backup.BackupFile", new String[]{"version", "sources", "favorites"},
                new kotlinx.serialization.KSerializer[]{IntSerializer.INSTANCE, listOf(BackupSourceSerializer.INSTANCE), listOf(BackupFavoriteSerializer.INSTANCE)},
                (seen, v) -> new BackupFile(seen, v[0] == null ? 0 : (Integer) v[0], (List<BackupSource>) v[1], (List<BackupFavorite>) v[2]),
                dto -> new Object[]{dto.version, dto.sources, dto.favorites});
    }
}
