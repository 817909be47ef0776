/*
 * Supplies the sixteen DAO accessors declared by ZalvolioDatabase, plus the open helper, change
 * tracker, migration list and type converter map that its base class asks for. Each accessor reads
 * a LazyHolder field whose DaoProvider carries this database and its own index from 0 to 15, so
 * the getter itself builds nothing. Adding a DAO here means a new holder with an unused index, a
 * getter that casts that holder's value, and a matching entry in the converter map.
 */
package dev.zalvolio.core.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.CategoryDao;
import unnamed.CategoryOverridesDao;
import unnamed.CategoryOverridesDaoCompanion;
import unnamed.ChannelLogosDao;
import unnamed.ChannelsDao;
import unnamed.ClassHandle;
import unnamed.ClassHandles;
import unnamed.ConverterMarker;
import unnamed.DaoProvider;
import unnamed.FavoritesDao;
import unnamed.FeedRowsDao;
import unnamed.LazyHolder;
import unnamed.OpenHelper;
import unnamed.OpenHelperImpl;
import unnamed.PickedSubtitlesDao;
import unnamed.PopularTitlesDao;
import unnamed.ProfilesDao;
import unnamed.ProgrammesDao;
import unnamed.ResumePositionsDao;
import unnamed.SeriesPreferencesDao;
import unnamed.SourcesDao;
import unnamed.TableChangeTracker;
import unnamed.TitleMetadataDao;
import unnamed.TitleMetadataDaoImpl;
import unnamed.TitleOpinionsDao;
import unnamed.WatchEventsDao;

public final class ZalvolioDatabase_Impl extends ZalvolioDatabase {
    // Each DAO is created lazily; the DaoProvider index selects which one.
    public final LazyHolder channelLogosDaoHolder;
    public final LazyHolder channelsDaoHolder;
    public final LazyHolder favoritesDaoHolder;
    /**
     * Java runs field initializers like these thirteen before the constructor body, so they exist
     * before the three holders assigned in the constructor; each provider is handed this while the
     * object is still being built.
     */
    public final LazyHolder categoryDaoHolder = new LazyHolder(new DaoProvider(this, 6));
    public final LazyHolder categoryOverridesDaoHolder = new LazyHolder(new DaoProvider(this, 2));
    public final LazyHolder feedRowsDaoHolder = new LazyHolder(new DaoProvider(this, 4));
    public final LazyHolder pickedSubtitlesDaoHolder = new LazyHolder(new DaoProvider(this, 10));
    public final LazyHolder popularTitlesDaoHolder = new LazyHolder(new DaoProvider(this, 8));
    public final LazyHolder profilesDaoHolder = new LazyHolder(new DaoProvider(this, 1));
    public final LazyHolder programmesDaoHolder = new LazyHolder(new DaoProvider(this, 7));
    public final LazyHolder resumePositionsDaoHolder = new LazyHolder(new DaoProvider(this, 3));
    public final LazyHolder seriesPreferencesDaoHolder = new LazyHolder(new DaoProvider(this, 9));
    public final LazyHolder sourcesDaoHolder = new LazyHolder(new DaoProvider(this, 0));
    public final LazyHolder titleMetadataDaoHolder = new LazyHolder(new DaoProvider(this, 13));
    public final LazyHolder titleOpinionsDaoHolder = new LazyHolder(new DaoProvider(this, 12));
    public final LazyHolder watchEventsDaoHolder = new LazyHolder(new DaoProvider(this, 5));

    /**
     * Sets the three final holders that have no initializer; Java requires each to be assigned
     * exactly once here. Indices 14, 15 and 11 complete the set 0 to 15 with no index used twice.
     */
    public ZalvolioDatabase_Impl() {
        this.favoritesDaoHolder = new LazyHolder(new DaoProvider(this, 14));
        this.channelLogosDaoHolder = new LazyHolder(new DaoProvider(this, 15));
        this.channelsDaoHolder = new LazyHolder(new DaoProvider(this, 11));
    }

    @Override
    public final OpenHelper createOpenHelper() {
        return new OpenHelperImpl(this);
    }

    @Override
    public final TableChangeTracker createInvalidationTracker() {
        // Builds a new tracker from two empty LinkedHashMaps and fifteen snake_case table names in
        // this fixed order; the names are table names, not DAO names.
        return new TableChangeTracker(this, new LinkedHashMap<>(), new LinkedHashMap<>(), "sources", "channels", "favorites", "resume_positions", "programmes", "title_metadata", "category_overrides", "channel_logos", "profiles", "series_preferences", "picked_subtitles", "popular_titles", "feed_rows", "watch_events", "title_opinions");
    }

    @Override
    public final List getMigrations(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverters() {
        LinkedHashMap typeConverters = new LinkedHashMap<>();
        ClassHandle sourcesDaoClass = ClassHandles.classOf(SourcesDao.class);
        SourcesDao.Companion.getClass();
        typeConverters.put(sourcesDaoClass, ConverterMarker.INSTANCE);
        ClassHandle titleMetadataDaoClass = ClassHandles.classOf(TitleMetadataDao.class);
        // The key is TitleMetadataDao, but the companion that is read belongs to
        // TitleMetadataDaoImpl.
        TitleMetadataDaoImpl.Companion.getClass();
        typeConverters.put(titleMetadataDaoClass, ConverterMarker.INSTANCE);
        ClassHandle favoritesDaoClass = ClassHandles.classOf(FavoritesDao.class);
        FavoritesDao.Companion.getClass();
        typeConverters.put(favoritesDaoClass, ConverterMarker.INSTANCE);
        ClassHandle channelLogosDaoClass = ClassHandles.classOf(ChannelLogosDao.class);
        ChannelLogosDao.Companion.getClass();
        typeConverters.put(channelLogosDaoClass, ConverterMarker.INSTANCE);
        ClassHandle profilesDaoClass = ClassHandles.classOf(ProfilesDao.class);
        ProfilesDao.Companion.getClass();
        typeConverters.put(profilesDaoClass, ConverterMarker.INSTANCE);
        ClassHandle categoryOverridesDaoClass = ClassHandles.classOf(CategoryOverridesDao.class);
        // Here the companion is read from CategoryOverridesDaoCompanion rather than from
        // CategoryOverridesDao itself.
        CategoryOverridesDaoCompanion.Companion.getClass();
        typeConverters.put(categoryOverridesDaoClass, ConverterMarker.INSTANCE);
        ClassHandle resumePositionsDaoClass = ClassHandles.classOf(ResumePositionsDao.class);
        ResumePositionsDao.Companion.getClass();
        typeConverters.put(resumePositionsDaoClass, ConverterMarker.INSTANCE);
        ClassHandle feedRowsDaoClass = ClassHandles.classOf(FeedRowsDao.class);
        FeedRowsDao.Companion.getClass();
        typeConverters.put(feedRowsDaoClass, ConverterMarker.INSTANCE);
        ClassHandle watchEventsDaoClass = ClassHandles.classOf(WatchEventsDao.class);
        WatchEventsDao.Companion.getClass();
        typeConverters.put(watchEventsDaoClass, ConverterMarker.INSTANCE);
        ClassHandle categoryDaoClass = ClassHandles.classOf(CategoryDao.class);
        CategoryDao.Companion.getClass();
        typeConverters.put(categoryDaoClass, ConverterMarker.INSTANCE);
        ClassHandle programmesDaoClass = ClassHandles.classOf(ProgrammesDao.class);
        ProgrammesDao.Companion.getClass();
        typeConverters.put(programmesDaoClass, ConverterMarker.INSTANCE);
        ClassHandle popularTitlesDaoClass = ClassHandles.classOf(PopularTitlesDao.class);
        PopularTitlesDao.Companion.getClass();
        typeConverters.put(popularTitlesDaoClass, ConverterMarker.INSTANCE);
        ClassHandle seriesPreferencesDaoClass = ClassHandles.classOf(SeriesPreferencesDao.class);
        SeriesPreferencesDao.Companion.getClass();
        typeConverters.put(seriesPreferencesDaoClass, ConverterMarker.INSTANCE);
        ClassHandle pickedSubtitlesDaoClass = ClassHandles.classOf(PickedSubtitlesDao.class);
        PickedSubtitlesDao.Companion.getClass();
        typeConverters.put(pickedSubtitlesDaoClass, ConverterMarker.INSTANCE);
        ClassHandle channelsDaoClass = ClassHandles.classOf(ChannelsDao.class);
        ChannelsDao.Companion.getClass();
        typeConverters.put(channelsDaoClass, ConverterMarker.INSTANCE);
        ClassHandle titleOpinionsDaoClass = ClassHandles.classOf(TitleOpinionsDao.class);
        TitleOpinionsDao.Companion.getClass();
        typeConverters.put(titleOpinionsDaoClass, ConverterMarker.INSTANCE);
        // A new map is built on each call, so changing a returned map does not affect later calls.
        return typeConverters;
    }

    @Override
    public final SourcesDao getSourcesDao() {
        return (SourcesDao) this.sourcesDaoHolder.getValue();
    }

    @Override
    public final ChannelsDao getChannelsDao() {
        return (ChannelsDao) this.channelsDaoHolder.getValue();
    }

    @Override
    public final WatchEventsDao getWatchEventsDao() {
        return (WatchEventsDao) this.watchEventsDaoHolder.getValue();
    }

    @Override
    public final TitleOpinionsDao getTitleOpinionsDao() {
        return (TitleOpinionsDao) this.titleOpinionsDaoHolder.getValue();
    }

    @Override
    public final ProgrammesDao getProgrammesDao() {
        return (ProgrammesDao) this.programmesDaoHolder.getValue();
    }

    @Override
    public final PopularTitlesDao getPopularTitlesDao() {
        return (PopularTitlesDao) this.popularTitlesDaoHolder.getValue();
    }

    @Override
    public final SeriesPreferencesDao getSeriesPreferencesDao() {
        return (SeriesPreferencesDao) this.seriesPreferencesDaoHolder.getValue();
    }

    /**
     * favoritesDaoHolder is one of the three holders set in the constructor, with index 14, so it
     * is null until the constructor body has run.
     */
    @Override
    public final FavoritesDao getFavoritesDao() {
        return (FavoritesDao) this.favoritesDaoHolder.getValue();
    }

    @Override
    public final ResumePositionsDao getResumePositionsDao() {
        return (ResumePositionsDao) this.resumePositionsDaoHolder.getValue();
    }

    @Override
    public final CategoryOverridesDao getCategoryOverridesDao() {
        return (CategoryOverridesDao) this.categoryOverridesDaoHolder.getValue();
    }

    @Override
    public final FeedRowsDao getFeedRowsDao() {
        return (FeedRowsDao) this.feedRowsDaoHolder.getValue();
    }

    @Override
    public final PickedSubtitlesDao getPickedSubtitlesDao() {
        return (PickedSubtitlesDao) this.pickedSubtitlesDaoHolder.getValue();
    }

    @Override
    public final TitleMetadataDao getTitleMetadataDao() {
        return (TitleMetadataDao) this.titleMetadataDaoHolder.getValue();
    }

    @Override
    public final ProfilesDao getProfilesDao() {
        return (ProfilesDao) this.profilesDaoHolder.getValue();
    }

    @Override
    public final ChannelLogosDao getChannelLogosDao() {
        return (ChannelLogosDao) this.channelLogosDaoHolder.getValue();
    }

    @Override
    public final CategoryDao getCategoryDao() {
        return (CategoryDao) this.categoryDaoHolder.getValue();
    }
}
