package dev.zalvolio.core.data.backup;

/** A source of a backup; favourites refer to it by id. Credentials are not backed up. */
public final class BackupSource {
    public static final BackupSource$Companion Companion = new BackupSource$Companion();

    public final Long id;
    public final String name;
    public final String type;
    public final String url;

    public BackupSource(int seen, Long id, String name, String type, String url) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.url = url;
    }
}
