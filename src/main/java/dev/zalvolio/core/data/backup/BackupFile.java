package dev.zalvolio.core.data.backup;

import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.ModelSerializer;

/** A backup: its format version, the sources and the favourites. */
public final class BackupFile {
    public static final BackupFile$Companion Companion = new BackupFile$Companion();

    public final int version;
    public final List<BackupSource> sources;
    public final List<BackupFavorite> favorites;

    /** An element the answer left out (its bit clear in seen) takes its default. */
    public BackupFile(int seen, int version, List<BackupSource> sources, List<BackupFavorite> favorites) {
        this.version = (seen & 1) == 0 ? 0 : version;
        this.sources = (seen & 2) == 0 ? CollectionsKt.emptyList() : sources;
        this.favorites = (seen & 4) == 0 ? CollectionsKt.emptyList() : favorites;
    }

    /** The companion's serializer, for Kotlin callers. */
    public static ModelSerializer<BackupFile> serializer() {
        return Companion.serializer();
    }
}
