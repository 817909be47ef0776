package unnamed;

import dev.zalvolio.core.data.backup.BackupSource;

/** BackupSource's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class BackupSourceSerializer extends DtoSerializer<BackupSource> {
    public static final BackupSourceSerializer INSTANCE = new BackupSourceSerializer();

    private BackupSourceSerializer() {
        super("dev.zalvolio.core.data.backup.BackupSource", new String[]{"id", "name", "type", "url"},
                new kotlinx.serialization.KSerializer[]{LONG, STRING, STRING, STRING},
                (seen, v) -> new BackupSource(seen, (Long) v[0], (String) v[1], (String) v[2], (String) v[3]),
                dto -> new Object[]{dto.id, dto.name, dto.type, dto.url});
    }
}
