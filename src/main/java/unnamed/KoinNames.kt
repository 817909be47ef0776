package unnamed

/*
 * Names the Koin module (TaskHandler cases 2 and 4) binds that no other file of the build uses yet.
 * Each is the type only: what its definition builds comes with the class that needs it (see
 * Factory, IndexedFactory and ProviderFactory, whose default tells which kinds have none yet).
 */

interface ApplicationScope

interface CatalogRepository

interface CategoryRepository

interface TrackRepository

interface FavoritesRepository

interface RecentsRepository

interface EpgRepository

interface ConfigRepository

interface DeviceStore

interface PlaybackStore

interface DownloadStore

interface PreferenceFlows

/** The Koin module's name for the Xtream repository (XtreamRepository implements it). */
interface AccountRepository

/** The Koin module's name for the playlist repository (SourceResolver implements it). */
interface PlaylistRepository

/** The Koin module's name for the TMDB key store (TmdbKeyStore implements it). */
interface TokenStore
