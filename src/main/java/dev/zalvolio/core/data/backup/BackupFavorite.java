package dev.zalvolio.core.data.backup;

/** A favourite of a backup: the source's id in the backup and the channel's stable key. */
public final class BackupFavorite {
    public static final BackupFavorite$Companion Companion = new BackupFavorite$Companion();

    public final Long sourceId;
    public final String stableKey;
    public final Long addedAt;

    public BackupFavorite(int seen, Long sourceId, String stableKey, Long addedAt) {
        this.sourceId = sourceId;
        this.stableKey = stableKey;
        this.addedAt = addedAt;
    }
}
