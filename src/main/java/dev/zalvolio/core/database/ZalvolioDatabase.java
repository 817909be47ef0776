/*
 * Declares sixteen DAO accessors as abstract methods on top of BaseDatabase and leaves building
 * each DAO to a concrete subclass. Apart from the static companion field, the class adds no state
 * or logic of its own, so any behaviour behind a getter lives in the subclass that implements it.
 */
package dev.zalvolio.core.database;

import unnamed.BaseDatabase;
import unnamed.CategoryDao;
import unnamed.CategoryOverridesDao;
import unnamed.ChannelLogosDao;
import unnamed.ChannelsDao;
import unnamed.FavoritesDao;
import unnamed.FeedRowsDao;
import unnamed.PickedSubtitlesDao;
import unnamed.PopularTitlesDao;
import unnamed.ProfilesDao;
import unnamed.ProgrammesDao;
import unnamed.ZalvolioDatabaseCompanion;
import unnamed.ResumePositionsDao;
import unnamed.SeriesPreferencesDao;
import unnamed.SourcesDao;
import unnamed.TitleMetadataDao;
import unnamed.TitleOpinionsDao;
import unnamed.WatchEventsDao;

/**
 * Database exposing one abstract accessor per DAO. Every concrete subclass, such as
 * ZalvolioDatabase_Impl, must implement each accessor.
 */
public abstract class ZalvolioDatabase extends BaseDatabase {
    /**
     * Created once when this class is initialised and shared by every reader of the field; being
     * final, it cannot be swapped for another instance.
     */
    public static final ZalvolioDatabaseCompanion Companion = new ZalvolioDatabaseCompanion();

    /**
     * A new accessor added here must also get a holder and getter in ZalvolioDatabase_Impl.
     */
    public abstract CategoryDao getCategoryDao();

    public abstract CategoryOverridesDao getCategoryOverridesDao();

    public abstract ChannelLogosDao getChannelLogosDao();

    public abstract ChannelsDao getChannelsDao();

    public abstract FavoritesDao getFavoritesDao();

    public abstract FeedRowsDao getFeedRowsDao();

    public abstract PickedSubtitlesDao getPickedSubtitlesDao();

    public abstract PopularTitlesDao getPopularTitlesDao();

    public abstract ProfilesDao getProfilesDao();

    public abstract ProgrammesDao getProgrammesDao();

    public abstract ResumePositionsDao getResumePositionsDao();

    public abstract SeriesPreferencesDao getSeriesPreferencesDao();

    public abstract SourcesDao getSourcesDao();

    public abstract TitleMetadataDao getTitleMetadataDao();

    public abstract TitleOpinionsDao getTitleOpinionsDao();

    public abstract WatchEventsDao getWatchEventsDao();
}
