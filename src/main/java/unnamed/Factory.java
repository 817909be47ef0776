package unnamed;

import android.content.Context;
import com.google.common.base.Supplier;
import java.util.Map;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

/**
 * Compiled lambdas under one name. As a Koin definition (Function2), the repositories and network
 * clients of TaskHandler case 2, kinds 13 to 29; as a Supplier, cases 1 and 2 are the player builder's
 * suppliers of what they captured (its load control, its media source factory). As a definition,
 * first is the scope as a u04; each kind builds its type from the scope's other bindings, the
 * clients each with the app's HttpClient. The kinds without a case bind classes that are not in the
 * build yet.
 */
public final class Factory implements Function2, Supplier<Object> {
    public final int kind;
    private final Object captured;

    public Factory(int kind) {
        this(kind, null);
    }

    public Factory(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object get() {
        return captured;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        u04 scope = (u04) first;
        switch (this.kind) {
            case 13: {
                RemoteApi credentials = (RemoteApi) scope.d(Reflection.getOrCreateKotlinClass(RemoteApi.class), null);
                ExpiryCache expiry = (ExpiryCache) scope.d(Reflection.getOrCreateKotlinClass(ExpiryCache.class), null);
                return new XtreamRepository(new XtreamApiClient(HttpClientsKt.createHttpClient()), credentials, expiry);
            }
            case 15:
                // The per-profile stores EventDispatcher purges.
                return LongComparison.listOf(new ProfileTables(IndexedFactory.database(scope)));
            case 17:
                return new TmdbRepository(HttpClientsKt.createHttpClient());
            case 18: {
                TmdbRepository tmdb = (TmdbRepository) scope.d(Reflection.getOrCreateKotlinClass(TmdbRepository.class), null);
                TmdbKeyStore key = (TmdbKeyStore) scope.d(Reflection.getOrCreateKotlinClass(TokenStore.class), null);
                return new CacheRepository(tmdb, key, (CacheScope) scope.d(Reflection.getOrCreateKotlinClass(ContentDao.class), null));
            }
            case 19:
                return new ChannelLogoRepository(HttpClientsKt.createHttpClient());
            case 21: {
                Context context = (Context) scope.d(Reflection.getOrCreateKotlinClass(Context.class), null);
                return new SourceResolver(LongComparison.listOf(new Object[]{new WebTransport(), new LocalTransport(context)}));
            }
            case 14:
                return new SettingsDataStore((SettingsStore) scope.d(Reflection.getOrCreateKotlinClass(SettingsStore.class), null));
            case 22:
                return new ResourceProvider() {
                };
            case 26:
                return new ProgrammeRepository((MediaRepository) scope.d(Reflection.getOrCreateKotlinClass(MediaRepository.class), null),
                        IndexedFactory.database(scope).getProgrammesDao());
            case 24:
                return new TitleStore((TitleDatabase) scope.d(Reflection.getOrCreateKotlinClass(TitleDatabase.class), null));
            case 27:
                // The source handlers by source type: StreamRepository's handlers, MediaRepository's sources.
                return MapsKt.mapOf(TuplesKt.to("XTREAM", scope.d(Reflection.getOrCreateKotlinClass(AccountRepository.class), null)),
                        TuplesKt.to("M3U", scope.d(Reflection.getOrCreateKotlinClass(PlaylistRepository.class), null)));
            case 29: {
                ServiceContext sources = (ServiceContext) scope.d(Reflection.getOrCreateKotlinClass(ServiceContext.class), null);
                Storage channels = (Storage) scope.d(Reflection.getOrCreateKotlinClass(Storage.class), null);
                ApiClient channelRows = (ApiClient) scope.d(Reflection.getOrCreateKotlinClass(ApiClient.class), null);
                Map handlers = (Map) scope.d(Reflection.getOrCreateKotlinClass(Map.class), null);
                return new StreamRepository(sources, channels, channelRows, handlers, (RemoteApi) scope.d(Reflection.getOrCreateKotlinClass(RemoteApi.class), null));
            }
            default:
                throw new IllegalStateException("Factory " + this.kind + " binds a class that is not in the build yet");
        }
    }
}
