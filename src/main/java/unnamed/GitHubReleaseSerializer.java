/*
 * Maps ReleaseChecker.GitHubRelease to two keyed elements for the shared DtoSerializer: the tag
 * name and the list of assets, kept in the same order for decoding and encoding.
 */
package unnamed;

import java.util.List;

import dev.zalvolio.core.network.update.ReleaseChecker;

/** ReleaseChecker.GitHubRelease's serializer in the shape the kotlinx.serialization plugin generates; its elements are the API's keys. */
public final class GitHubReleaseSerializer extends DtoSerializer<ReleaseChecker.GitHubRelease> {
    public static final GitHubReleaseSerializer INSTANCE = new GitHubReleaseSerializer();

    private GitHubReleaseSerializer() {
        // Assets is a plain list of AssetSerializer elements and is not wrapped in nullable.
        super("dev.zalvolio.core.network.update.ReleaseChecker.GitHubRelease", new String[]{"tag_name", "assets"},
                new kotlinx.serialization.KSerializer[]{STRING, listOf(AssetSerializer.INSTANCE)},
                (seen, v) -> new ReleaseChecker.GitHubRelease(seen, (String) v[0], (List<ReleaseChecker.Asset>) v[1]),
                dto -> new Object[]{dto.tagName, dto.assets});
    }
}
