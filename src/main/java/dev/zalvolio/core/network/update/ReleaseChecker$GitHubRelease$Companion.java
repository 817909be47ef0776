/*
 * Hands out GitHubReleaseSerializer.INSTANCE, typed as ModelSerializer, each time serializer() is
 * called.
 */
package dev.zalvolio.core.network.update;

import unnamed.GitHubReleaseSerializer;
import unnamed.ModelSerializer;

public final class ReleaseChecker$GitHubRelease$Companion {
    public final ModelSerializer serializer() {
        return GitHubReleaseSerializer.INSTANCE;
    }
}
