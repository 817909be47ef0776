/*
 * Turns the app's entity objects into SQLite insert statements for Room. The kind passed to the
 * constructor picks both the SQL that createQuery returns and the branch of bind that fills its
 * placeholders, so one class serves eleven tables. Room's EntityInsertAdapter prepares the query
 * text and calls bind for each entity it inserts. DispatcherProvider, for example, holds
 * EntityAdapter(5) and calls insertAndReturnId on it for watch events. The two switches are keyed
 * the same way and must change together.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

/**
 * The generated insert adapters, one per kind: 0 sources, 1 profiles, 2 category_overrides, 3
 * resume_positions, 4 feed_rows, 5 watch_events, 6 programmes, 7 popular_titles, 8 channels, 9
 * picked_subtitles, 10 favorites. A generated id of 0 lets the table choose it; every other kind
 * replaces the row with the same key.
 */
public final class EntityAdapter extends EntityInsertAdapter<Object> {
    /**
     * Fixed for the adapter's life. Any value other than 0 to 9 (10, but also 11 or -1) reaches
     * the default branches and so writes favorites.
     */
    public final int kind;

    public EntityAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * The number and order of the placeholders in each query must match the indices bind uses for
     * the same kind. A missing bind leaves that parameter NULL, and an extra one fails.
     */
    @Override
    protected String createQuery() {
        switch (this.kind) {
            case 0:
                // nullif turns a bound id of 0 into NULL. A source with id 0 is therefore inserted
                // under a new id, while one with id 7 replaces the existing row 7.
                return "INSERT OR REPLACE INTO `sources` (`id`,`name`,`kind`,`url`,`createdAtEpochMillis`,`lastRefreshedEpochMillis`,`liveFormat`,`allowedLiveFormats`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            case 1:
                // OR ABORT: if the insert hits a constraint, such as an existing id, it fails with
                // an error instead of overwriting the stored profile.
                return "INSERT OR ABORT INTO `profiles` (`id`,`name`,`createdAtEpochMillis`,`isGuest`,`avatar`) VALUES (nullif(?, 0),?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `category_overrides` (`profileId`,`kind`,`originalTitle`,`customName`,`isHidden`,`userOrder`) VALUES (?,?,?,?,?,?)";
            case 3:
                return "INSERT OR REPLACE INTO `resume_positions` (`stableKey`,`profileId`,`positionMillis`,`updatedAtEpochMillis`,`sourceId`,`kind`,`title`,`artworkUrl`,`durationMillis`,`seriesStableKey`,`seasonNumber`,`episodeNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR REPLACE INTO `feed_rows` (`profileId`,`sourceId`,`rowId`,`position`,`stableKey`,`title`,`posterUrl`,`kind`,`rank`,`becauseOf`,`builtAtEpochMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            case 5:
                // Each event bound with id 0 becomes a new row. DispatcherProvider keeps the id
                // that insertAndReturnId returns and later updates only that row's fraction.
                return "INSERT OR ABORT INTO `watch_events` (`id`,`profileId`,`sourceId`,`stableKey`,`kind`,`title`,`startedAtEpochMillis`,`fraction`,`origin`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 6:
                return "INSERT OR ABORT INTO `programmes` (`id`,`sourceId`,`channelKey`,`title`,`description`,`startEpochMillis`,`endEpochMillis`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 7:
                return "INSERT OR REPLACE INTO `popular_titles` (`kind`,`rank`,`tmdbId`,`title`,`year`,`posterUrl`) VALUES (?,?,?,?,?,?)";
            case 8:
                // Under SQLite's REPLACE, any existing row that conflicts with this one on a
                // unique constraint is deleted before the new row is inserted.
                return "INSERT OR REPLACE INTO `channels` (`id`,`sourceId`,`name`,`streamUrl`,`kind`,`tvgId`,`logoUrl`,`groupTitle`,`stableKey`,`sortIndex`,`providerStreamId`,`categoryIndex`,`addedAtEpochMillis`,`searchTitle`,`identityYear`,`scriptMask`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 9:
                return "INSERT OR REPLACE INTO `picked_subtitles` (`stableKey`,`path`,`name`,`label`,`language`,`pickedAtEpochMillis`) VALUES (?,?,?,?,?,?)";
            default:
                // Reached by kind 10 and by every unlisted kind.
                return "INSERT OR REPLACE INTO `favorites` (`sourceId`,`stableKey`,`favoritedAtEpochMillis`,`profileId`) VALUES (?,?,?,?)";
        }
    }

    /**
     * Each branch first casts the entity to its kind's class. An entity of the wrong class throws
     * ClassCastException before any value is bound, so a statement is only filled all at once.
     */
    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0: {
                StreamRecord source = (StreamRecord) entity;
                statement.bindLong(1, source.getId());
                statement.bindText(2, source.getName());
                statement.bindText(3, source.getType());
                statement.bindText(4, source.getSource());
                statement.bindLong(5, source.getCreatedAt());
                // Nullable values go through the helpers below, which bind NULL. Calling
                // statement.bindText or bindLong directly would need a non-null value.
                bindLong(statement, 6, source.getLastRefreshed());
                statement.bindText(7, source.getMode());
                bindText(statement, 8, source.getAllowedLiveFormats());
                return;
            }
            case 1: {
                ProfileEntity profile = (ProfileEntity) entity;
                statement.bindLong(1, profile.id);
                statement.bindText(2, profile.name);
                statement.bindLong(3, profile.createdAtEpochMillis);
                // SQLite has no boolean type, so flags are stored as 1 or 0; hidden overrides at
                // 646 are stored the same way.
                statement.bindLong(4, profile.isGuest ? 1L : 0L);
                bindText(statement, 5, profile.avatar);
                return;
            }
            case 2: {
                CategoryOverride override = (CategoryOverride) entity;
                statement.bindLong(1, override.getProfileId());
                statement.bindText(2, override.getKind());
                statement.bindText(3, override.getOriginalTitle());
                bindText(statement, 4, override.getCustomName());
                statement.bindLong(5, override.isHidden() ? 1L : 0L);
                bindLong(statement, 6, override.getUserOrder());
                return;
            }
            case 3: {
                ResumePosition position = (ResumePosition) entity;
                // Indices are 1-based and follow the column list of the resume_positions query:
                // here the stable key is first, so it binds to 1.
                statement.bindText(1, position.getStableKey());
                statement.bindLong(2, position.getProfileId());
                statement.bindLong(3, position.getPositionMillis());
                statement.bindLong(4, position.getUpdatedAt());
                statement.bindLong(5, position.getSourceId());
                statement.bindText(6, position.getKind());
                statement.bindText(7, position.getTitle());
                bindText(statement, 8, position.getArtworkUrl());
                statement.bindLong(9, position.getDurationMillis());
                bindText(statement, 10, position.getSeriesStableKey());
                bindLong(statement, 11, position.getSeasonNumber());
                bindLong(statement, 12, position.getEpisodeNumber());
                return;
            }
            case 4: {
                FeedRowEntity row = (FeedRowEntity) entity;
                statement.bindLong(1, row.getProfileId());
                statement.bindLong(2, row.getSourceId());
                statement.bindText(3, row.getRowId());
                statement.bindLong(4, row.getPosition());
                bindText(statement, 5, row.getStableKey());
                statement.bindText(6, row.getTitle());
                bindText(statement, 7, row.getPosterUrl());
                statement.bindText(8, row.getKind());
                bindLong(statement, 9, row.getRank());
                bindText(statement, 10, row.getBecauseOf());
                statement.bindLong(11, row.getBuiltAt());
                return;
            }
            case 5: {
                WatchEventEntity event = (WatchEventEntity) entity;
                // Binding 0 here is what makes nullif in the query let the table pick the id.
                statement.bindLong(1, event.getId());
                statement.bindLong(2, event.getProfileId());
                statement.bindLong(3, event.getSourceId());
                statement.bindText(4, event.getStableKey());
                statement.bindText(5, event.getKind());
                statement.bindText(6, event.getTitle());
                statement.bindLong(7, event.getStartedAt());
                // The watched fraction is stored as a REAL, not rounded to a long.
                statement.bindDouble(8, event.getFraction());
                statement.bindText(9, event.getOrigin());
                return;
            }
            case 6: {
                Programme programme = (Programme) entity;
                statement.bindLong(1, programme.id);
                statement.bindLong(2, programme.sourceId);
                statement.bindText(3, programme.channelKey);
                statement.bindText(4, programme.title);
                bindText(statement, 5, programme.description);
                statement.bindLong(6, programme.startEpochMillis);
                statement.bindLong(7, programme.endEpochMillis);
                return;
            }
            case 7: {
                PopularTitle title = (PopularTitle) entity;
                statement.bindText(1, title.getKind());
                statement.bindLong(2, title.getRank());
                statement.bindLong(3, title.getTmdbId());
                statement.bindText(4, title.getTitle());
                bindLong(statement, 5, title.getYear());
                bindText(statement, 6, title.getPosterUrl());
                return;
            }
            case 8: {
                ChannelEntity channel = (ChannelEntity) entity;
                // As for sources, an id of 0 lets the table assign one; a non-zero id replaces
                // that channel's row.
                statement.bindLong(1, channel.getId());
                statement.bindLong(2, channel.getSourceId());
                statement.bindText(3, channel.getName());
                statement.bindText(4, channel.getStreamUrl());
                statement.bindText(5, channel.getKind());
                bindText(statement, 6, channel.getTvgId());
                bindText(statement, 7, channel.getLogoUrl());
                statement.bindText(8, channel.getGroupTitle());
                statement.bindText(9, channel.getStableKey());
                statement.bindLong(10, channel.getSortIndex());
                bindText(statement, 11, channel.getProviderStreamId());
                bindLong(statement, 12, channel.getCategoryIndex());
                // The added time, category index, tvg id, logo and provider stream id may be
                // absent, and each is stored as NULL when it is.
                bindLong(statement, 13, channel.getAddedAt());
                statement.bindText(14, channel.getSearchTitle());
                statement.bindLong(15, channel.getIdentityYear());
                statement.bindLong(16, channel.getScriptMask());
                return;
            }
            case 9: {
                SubtitleEntity subtitle = (SubtitleEntity) entity;
                statement.bindText(1, subtitle.getStableKey());
                statement.bindText(2, subtitle.getPath());
                statement.bindText(3, subtitle.getName());
                statement.bindText(4, subtitle.getLabel());
                bindText(statement, 5, subtitle.getLanguage());
                statement.bindLong(6, subtitle.getPickedAt());
                return;
            }
            default: {
                // The default branch casts to FavoriteEntity, so any kind outside 0 to 9 must be
                // given favorites.
                FavoriteEntity favorite = (FavoriteEntity) entity;
                statement.bindLong(1, favorite.getSourceId());
                statement.bindText(2, favorite.getStableKey());
                statement.bindLong(3, favorite.getFavoritedAt());
                statement.bindLong(4, favorite.getProfileId());
            }
        }
    }

    /**
     * Keeps null distinct from text: a missing custom name is stored as NULL, not as text.
     */
    private static void bindText(SQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    /**
     * Takes Number so boxed Integer and Long fields share one helper. A season number of Integer 3
     * binds as 3L through longValue, and null binds NULL.
     */
    private static void bindLong(SQLiteStatement statement, int index, Number value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value.longValue());
        }
    }
}
