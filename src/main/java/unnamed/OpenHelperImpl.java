/*
 * Describes ZalvolioDatabase's schema to Room and acts on it when the database is opened. TABLES
 * is the one list that createAllTables, dropAllTables and onValidateSchema all walk, so adding,
 * renaming or changing a table there changes creation, dropping and the column check together.
 * createAllTables builds the tables first, then the channel-name search index with its triggers,
 * and last writes the identity hash to room_master_table. onOpen starts the database's
 * invalidation tracking. onValidateSchema compares each table's column names with the names parsed
 * out of TABLES.
 */
package unnamed;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ZalvolioDatabase's open delegate in the shape Room's compiler generates: the schema (15 tables
 * and the full-text index over channel names), its identity hash and the check of an existing
 * file against it.
 */
public final class OpenHelperImpl extends OpenHelper {
    /** MD5 of the statements below, as Room hashes a schema. */
    public static final String IDENTITY_HASH = "18e4135d50369429e8df7470b941ac73";

    /** Table name, then its column and key definitions. */
    public static final String[][] TABLES = {
        {"sources", "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `kind` TEXT NOT NULL, `url` TEXT NOT NULL, `createdAtEpochMillis` INTEGER NOT NULL, `lastRefreshedEpochMillis` INTEGER, `liveFormat` TEXT NOT NULL, `allowedLiveFormats` TEXT"},
        {"channels", "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sourceId` INTEGER NOT NULL, `name` TEXT NOT NULL, `streamUrl` TEXT NOT NULL, `kind` TEXT NOT NULL, `tvgId` TEXT, `logoUrl` TEXT, `groupTitle` TEXT NOT NULL, `stableKey` TEXT NOT NULL, `sortIndex` INTEGER NOT NULL, `providerStreamId` TEXT, `categoryIndex` INTEGER, `addedAtEpochMillis` INTEGER, `searchTitle` TEXT NOT NULL, `identityYear` INTEGER NOT NULL, `scriptMask` INTEGER NOT NULL"},
        {"favorites", "`sourceId` INTEGER NOT NULL, `stableKey` TEXT NOT NULL, `favoritedAtEpochMillis` INTEGER NOT NULL, `profileId` INTEGER NOT NULL, PRIMARY KEY(`profileId`, `sourceId`, `stableKey`)"},
        {"resume_positions", "`stableKey` TEXT NOT NULL, `profileId` INTEGER NOT NULL, `positionMillis` INTEGER NOT NULL, `updatedAtEpochMillis` INTEGER NOT NULL, `sourceId` INTEGER NOT NULL, `kind` TEXT NOT NULL, `title` TEXT NOT NULL, `artworkUrl` TEXT, `durationMillis` INTEGER NOT NULL, `seriesStableKey` TEXT, `seasonNumber` INTEGER, `episodeNumber` INTEGER, PRIMARY KEY(`profileId`, `stableKey`)"},
        {"programmes", "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sourceId` INTEGER NOT NULL, `channelKey` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `startEpochMillis` INTEGER NOT NULL, `endEpochMillis` INTEGER NOT NULL"},
        {"title_metadata", "`searchTitle` TEXT NOT NULL, `kind` TEXT NOT NULL, `year` INTEGER NOT NULL, `tmdbId` INTEGER, `overview` TEXT, `genres` TEXT, `ageRating` TEXT, `rating` REAL, `author` TEXT, `topCast` TEXT, `posterUrl` TEXT, `backdropUrl` TEXT, `releaseYear` INTEGER, `runtimeMinutes` INTEGER, `originalLanguage` TEXT, `popularity` REAL, `fetchedAtEpochMillis` INTEGER NOT NULL, `isMiss` INTEGER NOT NULL, `isPartial` INTEGER NOT NULL, PRIMARY KEY(`searchTitle`, `kind`, `year`)"},
        {"category_overrides", "`profileId` INTEGER NOT NULL, `kind` TEXT NOT NULL, `originalTitle` TEXT NOT NULL, `customName` TEXT, `isHidden` INTEGER NOT NULL, `userOrder` INTEGER, PRIMARY KEY(`profileId`, `kind`, `originalTitle`)"},
        {"channel_logos", "`key` TEXT NOT NULL, `logoUrl` TEXT NOT NULL, PRIMARY KEY(`key`)"},
        {"profiles", "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `createdAtEpochMillis` INTEGER NOT NULL, `isGuest` INTEGER NOT NULL, `avatar` TEXT"},
        {"series_preferences", "`profileId` INTEGER NOT NULL, `seriesKey` TEXT NOT NULL, `isMerged` INTEGER NOT NULL, `isDescending` INTEGER NOT NULL, PRIMARY KEY(`profileId`, `seriesKey`)"},
        {"picked_subtitles", "`stableKey` TEXT NOT NULL, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `label` TEXT NOT NULL, `language` TEXT, `pickedAtEpochMillis` INTEGER NOT NULL, PRIMARY KEY(`stableKey`)"},
        {"popular_titles", "`kind` TEXT NOT NULL, `rank` INTEGER NOT NULL, `tmdbId` INTEGER NOT NULL, `title` TEXT NOT NULL, `year` INTEGER, `posterUrl` TEXT, PRIMARY KEY(`kind`, `rank`)"},
        {"feed_rows", "`profileId` INTEGER NOT NULL, `sourceId` INTEGER NOT NULL, `rowId` TEXT NOT NULL, `position` INTEGER NOT NULL, `stableKey` TEXT, `title` TEXT NOT NULL, `posterUrl` TEXT, `kind` TEXT NOT NULL, `rank` INTEGER, `becauseOf` TEXT, `builtAtEpochMillis` INTEGER NOT NULL, PRIMARY KEY(`profileId`, `sourceId`, `rowId`, `position`)"},
        {"watch_events", "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profileId` INTEGER NOT NULL, `sourceId` INTEGER NOT NULL, `stableKey` TEXT NOT NULL, `kind` TEXT NOT NULL, `title` TEXT NOT NULL, `startedAtEpochMillis` INTEGER NOT NULL, `fraction` REAL NOT NULL, `origin` TEXT NOT NULL"},
        {"title_opinions", "`profileId` INTEGER NOT NULL, `titleKey` TEXT NOT NULL, `kind` TEXT NOT NULL, `opinion` TEXT NOT NULL, `decidedAtEpochMillis` INTEGER NOT NULL, PRIMARY KEY(`profileId`, `titleKey`)"},
    };

    /**
     * The channel names indexed for MATCH, kept in step with channels by Room's content-sync
     * triggers; a row's docid is its channel id.
     */
    public static final String[] SEARCH_INDEX = {
        "CREATE VIRTUAL TABLE IF NOT EXISTS `channels_fts` USING FTS4(`name` TEXT NOT NULL, content=`channels`)",
        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_BEFORE_UPDATE BEFORE UPDATE ON `channels` BEGIN DELETE FROM `channels_fts` WHERE `docid`=OLD.`rowid`; END",
        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_BEFORE_DELETE BEFORE DELETE ON `channels` BEGIN DELETE FROM `channels_fts` WHERE `docid`=OLD.`rowid`; END",
        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_AFTER_UPDATE AFTER UPDATE ON `channels` BEGIN INSERT INTO `channels_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END",
        "CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_channels_fts_AFTER_INSERT AFTER INSERT ON `channels` BEGIN INSERT INTO `channels_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END",
    };

    /**
     * Takes a backticked name only when a space and INTEGER, TEXT or REAL follow it. So `sourceId`
     * INTEGER NOT NULL yields sourceId, while the names inside PRIMARY KEY(`profileId`,
     * `sourceId`) are skipped. A column given any other type in TABLES would not be expected, so
     * validation would count it as an extra column and fail.
     */
    private static final Pattern COLUMN = Pattern.compile("`(\\w+)` (?:INTEGER|TEXT|REAL)");

    /**
     * Read only by onOpen, to start invalidation tracking on the connection being opened.
     */
    public final BaseDatabase database;

    public OpenHelperImpl(BaseDatabase database) {
        // Schema version 1; the same identity hash is passed for both hash arguments.
        super(1, IDENTITY_HASH, IDENTITY_HASH);
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        // Every table is created before the search index because the index's content table and all
        // four of its triggers refer to channels. SQLite refuses a trigger on a table that does
        // not exist yet.
        for (String[] table : TABLES) {
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `" + table[0] + "` (" + table[1] + ")");
        }
        for (String statement : SEARCH_INDEX) {
            SQLite.execSQL(connection, statement);
        }
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single row with id 42 holds the identity hash that Room reads back on later opens;
        // INSERT OR REPLACE keeps it to one row when this runs again.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        // The search index is not in TABLES, so it is dropped on its own. Its triggers belong to
        // channels, and SQLite drops them along with that table in the loop below.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `channels_fts`");
        for (String[] table : TABLES) {
            SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + table[0] + "`");
        }
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        database.initInvalidationTracker(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
        // Removes Room's content-sync triggers before migration statements run, so changes to
        // channels during a migration do not write into channels_fts; onPostMigrate does not put
        // them back.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    /** A file made by another schema is rejected when a table lacks a column or has one more. */
    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Tables are checked in TABLES order and the first mismatch ends the check; channels_fts
        // and its triggers are not checked at all.
        for (String[] table : TABLES) {
            // A LinkedHashSet keeps declaration order for the message, while equals between sets
            // ignores order.
            Set<String> expected = new LinkedHashSet<>();
            Matcher matcher = COLUMN.matcher(table[1]);
            while (matcher.find()) {
                expected.add(matcher.group(1));
            }
            // Only names are compared, so a column whose type, nullability or key differs still
            // passes; a table missing from the file reads as having no columns and fails.
            Set<String> found = TableInfo.read(connection, table[0]).columns.keySet();
            if (!expected.equals(found)) {
                // The message names the table and both column sets, e.g. favorites with Expected:
                // [sourceId, stableKey, favoritedAtEpochMillis, profileId] when the file's
                // favorites table lacks profileId.
                return new RoomOpenDelegate.ValidationResult(false, table[0] + "\n Expected: " + expected + "\n Found: " + found);
            }
        }
        // Reached only when every table's names match; a valid result carries no message.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
