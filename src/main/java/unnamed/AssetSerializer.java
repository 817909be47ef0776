package unnamed;

import dev.zalvolio.core.network.update.ReleaseChecker;

/** ReleaseChecker.Asset's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class AssetSerializer extends DtoSerializer<ReleaseChecker.Asset> {
    public static final AssetSerializer INSTANCE = new AssetSerializer();

    private AssetSerializer() {
        super("dev.zalvolio.core.network.update.ReleaseChecker.Asset", new String[]{"name", "browser_download_url", "digest"},
                new kotlinx.serialization.KSerializer[]{STRING, STRING, STRING},
                (seen, v) -> new ReleaseChecker.Asset(seen, (String) v[0], (String) v[1], (String) v[2]),
                dto -> new Object[]{dto.name, dto.browserDownloadUrl, dto.digest});
    }
}
