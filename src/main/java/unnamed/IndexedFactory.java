/*
 * Builds the object for one Koin binding, chosen by kind: invoke casts its first argument to the
 * scope and fetches every dependency through scope.d with a Kotlin class and a null qualifier, and
 * it never reads the second argument. Repository branches resolve other bindings of the same
 * scope: ProfileRepository needs EventDispatcher, MediaRepository needs ProfileRepository, kind 9
 * needs ProfileRepository and MediaRepository, and kind 11 needs ProfileRepository and
 * CacheRepository. Only kind 26 constructs a ZalvolioDatabase; every other branch that needs one
 * takes it from the scope, most of them through database.
 */
package unnamed;

import android.content.Context;
import androidx.room.Room;
import dev.zalvolio.core.database.ZalvolioDatabase;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Koin definitions of the repositories (TaskHandler case 2, kinds 0 to 13) and of the database and
 * its DAOs under their callers' names (case 3, kinds 15 to 29). first is the scope as a u04; each
 * kind builds its type from the scope's other bindings. The kinds without a case bind classes that
 * are not in the build yet.
 */
public final class IndexedFactory implements Function2 {
    /**
     * Fixed at construction, so one instance serves one binding; a value with no case makes every
     * invoke throw.
     */
    public final int kind;

    public IndexedFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // first must be a u04, or the cast throws ClassCastException.
        u04 scope = (u04) first;
        switch (this.kind) {
            case 0:
                // The credential store is the remote API, one instance under both names.
                return scope.d(Reflection.getOrCreateKotlinClass(CredentialStore.class), null);
            case 2: {
                ZalvolioDatabase db = (ZalvolioDatabase) scope.d(Reflection.getOrCreateKotlinClass(ZalvolioDatabase.class), null);
                TitleDatabase opinions = (TitleDatabase) scope.d(Reflection.getOrCreateKotlinClass(TitleDatabase.class), null);
                // The stores are looked up by the raw List class, so they are whatever List the
                // scope binds without a qualifier.
                List stores = (List) scope.d(Reflection.getOrCreateKotlinClass(List.class), null);
                return new EventDispatcher(db.getFeedRowsDao(), opinions, stores);
            }
            case 3: {
                ProfileDao profiles = (ProfileDao) scope.d(Reflection.getOrCreateKotlinClass(ProfileDao.class), null);
                SessionSource session = (SessionSource) scope.d(Reflection.getOrCreateKotlinClass(SessionSource.class), null);
                EventDispatcher dispatcher = (EventDispatcher) scope.d(Reflection.getOrCreateKotlinClass(EventDispatcher.class), null);
                ZalvolioDatabase db = (ZalvolioDatabase) scope.d(Reflection.getOrCreateKotlinClass(ZalvolioDatabase.class), null);
                // Each invoke wraps the scope's database in a new TransactionRunner; the
                // dispatcher is resolved by the EventDispatcher type that kind 2 builds.
                return new ProfileRepository(profiles, session, dispatcher, new TransactionRunner(db));
            }
            case 1:
                // The system clock; nothing reads its index.
                return new Clock() {
                    public long getTimestamp() { return System.currentTimeMillis(); }
                    // Adds the offset to the current time. For example, offsetBy(5_000) at time
                    // 1_000_000 returns 1_005_000, and a negative offset gives an earlier time.
                    public long offsetBy(long millis) { return System.currentTimeMillis() + millis; }
                    public int getIndex() { return 0; }
                };
            case 6: {
                ZalvolioDatabase db = database(scope);
                ProfileRepository profiles = (ProfileRepository) scope.d(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null);
                // favoriteKeys receives the same ProfileRepository instance the repository is
                // given, and the Map is looked up by its raw class with no qualifier.
                return new MediaRepository(db.getChannelsDao(), db.getFavoritesDao(), profiles, db.getSourcesDao(),
                        (java.util.Map) scope.d(Reflection.getOrCreateKotlinClass(java.util.Map.class), null), MediaFlowsKt.favoriteKeys(db, profiles),
                        MediaFlowsKt.categoryOverrides(db));
            }
            case 9:
                return new DispatcherProvider(database(scope).getResumePositionsDao(),
                        (ProfileRepository) scope.d(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null),
                        (MediaRepository) scope.d(Reflection.getOrCreateKotlinClass(MediaRepository.class), null));
            case 11: {
                // No category is chosen for search (an empty set restricts nothing); the categories
                // the profile hides are left out, as the catalogue leaves them out.
                ChannelsDao channels = database(scope).getChannelsDao();
                // One channels DAO object fills two parameters, and the last two arguments are
                // constant flows that emit an empty set and true.
                return new SearchRepository(channels, (ProfileRepository) scope.d(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null), channels,
                        (CacheRepository) scope.d(Reflection.getOrCreateKotlinClass(CacheRepository.class), null),
                        kotlinx.coroutines.flow.FlowKt.flowOf(java.util.Collections.emptySet()), kotlinx.coroutines.flow.FlowKt.flowOf(Boolean.TRUE));
            }
            case 4:
                return new SettingsStore((Context) scope.d(Reflection.getOrCreateKotlinClass(Context.class), null));
            case 5:
                return new SeriesStore((SeriesDatabase) scope.d(Reflection.getOrCreateKotlinClass(SeriesDatabase.class), null));
            case 7:
                return new ChannelStore((ApiClient) scope.d(Reflection.getOrCreateKotlinClass(ApiClient.class), null));
            case 15:
            case 27:
                return database(scope).getFavoritesDao();
            case 16:
                return database(scope).getTitleOpinionsDao();
            case 17:
                return database(scope).getProfilesDao();
            case 18:
            case 25:
                return database(scope).getResumePositionsDao();
            case 19:
                return database(scope).getSourcesDao();
            case 20:
                return database(scope).getPickedSubtitlesDao();
            case 21:
                return database(scope).getTitleMetadataDao();
            case 22:
                return database(scope).getCategoryDao();
            case 23:
                return database(scope).getChannelLogosDao();
            case 24:
                return database(scope).getChannelsDao();
            // Needs a Context bound in the scope. The file name zalvolio.db is fixed, so every
            // build of this kind addresses the same database file.
            case 26: {
                Context context = (Context) scope.d(Reflection.getOrCreateKotlinClass(Context.class), null);
                return Room.databaseBuilder(context, ZalvolioDatabase.class, "zalvolio.db").build();
            }
            case 28:
                return database(scope).getWatchEventsDao();
            case 29:
                return database(scope).getSeriesPreferencesDao();
            // Reached by kinds 8, 10, 12, 13 and 14 and by any value below 0 or above 29.
            default:
                throw new IllegalStateException("IndexedFactory " + this.kind + " binds a class that is not in the build yet");
        }
    }

    /**
     * Does the same unqualified lookup that cases 2 and 3 write inline; the cast throws if the
     * scope's binding is not a ZalvolioDatabase.
     */
    public static ZalvolioDatabase database(u04 scope) {
        return (ZalvolioDatabase) scope.d(Reflection.getOrCreateKotlinClass(ZalvolioDatabase.class), null);
    }
}
