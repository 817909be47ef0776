package dev.zalvolio.core.network.update;

import java.util.List;

import io.ktor.client.HttpClient;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import unnamed.ModelSerializer;
import unnamed.UpdateCheckResult;
import unnamed.UpdateSource;

/**
 * Asks the release feed (the GitHub releases API of the app; setting zalvolio.release_feed) for
 * the latest release and compares it with the running version.
 */
public final class ReleaseChecker implements UpdateSource {
    private final HttpClient client;
    private final String feedUrl = System.getProperty("zalvolio.release_feed", "https://api.github.com/repos/zalvolio/zalvolio-tv/releases/latest");

    public ReleaseChecker(HttpClient client) {
        this.client = client;
    }

    /**
     * Suspends on continuation (typed Object, so that Kotlin callers passing their own continuation,
     * as SuspendTask does, see a plain method); the answer is an UpdateCheckResult, the APK being
     * the asset named assetPrefix...".apk".
     */
    @Override
    public final Object check(String currentVersion, String assetPrefix, Object continuation) {
        return ReleaseFeedKt.checkLatestRelease(client, feedUrl, currentVersion, assetPrefix, (Continuation<? super UpdateCheckResult>) continuation);
    }

    /** The feed's latest release: its tag ("v0.35.0") and files. */
    public static final class GitHubRelease {
        public static final ReleaseChecker$GitHubRelease$Companion Companion = new ReleaseChecker$GitHubRelease$Companion();

        public final String tagName;
        public final List<Asset> assets;

        /** An element the answer left out (its bit clear in seen) takes its default. */
        public GitHubRelease(int seen, String tagName, List<Asset> assets) {
            this.tagName = tagName;
            this.assets = (seen & 2) == 0 ? CollectionsKt.emptyList() : assets;
        }

        /** The companion's serializer, for Kotlin callers. */
        public static ModelSerializer<GitHubRelease> serializer() {
            return Companion.serializer();
        }
    }

    /** A release file: its name, where to download it and its "sha256:<hex>" digest. */
    public static final class Asset {
        public static final ReleaseChecker$Asset$Companion Companion = new ReleaseChecker$Asset$Companion();

        public final String name;
        public final String browserDownloadUrl;
        public final String digest;

        public Asset(int seen, String name, String browserDownloadUrl, String digest) {
            this.name = name;
            this.browserDownloadUrl = browserDownloadUrl;
            this.digest = digest;
        }
    }
}
