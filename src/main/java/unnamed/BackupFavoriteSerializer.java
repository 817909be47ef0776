package unnamed;

import dev.zalvolio.core.data.backup.BackupFavorite;

/** BackupFavorite's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class BackupFavoriteSerializer extends DtoSerializer<BackupFavorite> {
    public static final BackupFavoriteSerializer INSTANCE = new BackupFavoriteSerializer();

    private BackupFavoriteSerializer() {
        super("dev.zalvolio.core.data.backup.BackupFavorite", new String[]{"sourceId", "stableKey", "addedAt"},
                new kotlinx.serialization.KSerializer[]{LONG, STRING, LONG},
                (seen, v) -> new BackupFavorite(seen, (Long) v[0], (String) v[1], (Long) v[2]),
                dto -> new Object[]{dto.sourceId, dto.stableKey, dto.addedAt});
    }
}
