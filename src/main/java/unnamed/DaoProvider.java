/*
 * Builds, on each call, a fresh DAO bound to the given database, chosen by index.
 */
package unnamed;

import androidx.room.RoomDatabase;
import kotlin.jvm.functions.Function0;

/** Makes the DAO a holder of ZalvolioDatabase_Impl asks for; the index is the holder's. */
public final class DaoProvider implements Function0 {
    public final RoomDatabase database;
    public final int index;

    public DaoProvider(RoomDatabase database, int index) {
        this.database = database;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 14 each name one DAO, for example 11 gives ChannelsDao_Impl, the DAO whose
        // adapter DaoBatchStatement inserts through.
        switch (this.index) {
            case 0:
                return new SourcesDao_Impl(this.database);
            case 1:
                return new ProfilesDao_Impl(this.database);
            case 2:
                // Unlike the other cases, index 2 builds CategoryOverridesDaoCompanion rather than
                // a _Impl class.
                return new CategoryOverridesDaoCompanion(this.database);
            case 3:
                return new ResumePositionsDao_Impl(this.database);
            case 4:
                return new FeedRowsDao_Impl(this.database);
            case 5:
                return new WatchEventsDao_Impl(this.database);
            case 6:
                return new CategoryDao_Impl(this.database);
            case 7:
                return new ProgrammesDao_Impl(this.database);
            case 8:
                return new PopularTitlesDao_Impl(this.database);
            case 9:
                return new SeriesPreferencesDao_Impl(this.database);
            case 10:
                return new PickedSubtitlesDao_Impl(this.database);
            case 11:
                return new ChannelsDao_Impl(this.database);
            case 12:
                return new TitleOpinionsDao_Impl(this.database);
            case 13:
                return new TitleMetadataDaoImpl(this.database);
            case 14:
                return new FavoritesDao_Impl(this.database);
            // Every other index, including negative ones and anything above 15, falls through to
            // ChannelLogosDao_Impl.
            default:
                return new ChannelLogosDao_Impl(this.database);
        }
    }
}
