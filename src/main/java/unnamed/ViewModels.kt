package unnamed

import dev.zalvolio.core.database.ZalvolioDatabase
import dev.zalvolio.core.network.update.ReleaseChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flow

/**
 * The view models' Koin definitions (for the start's module list), each made anew for the
 * ViewModelStore that asks: the onboarding's playlist step, the settings, and the player with its own
 * player on the main thread; and the single names they need that no module binds: the details
 * models' ChannelRepository (MediaRepository), the update manager's release feed and downloader,
 * the catalogue's settings, the one playback log the status checker adds to and settings shows, the
 * status checker itself and the provider subtitle downloader the player screen resolves.
 */
fun viewModelModule(): Module = Module().apply {
    module.single<ChannelRepository> { get<MediaRepository>() }
    module.single<UpdateSource> { ReleaseChecker(createHttpClient()) }
    module.single { UpdateDownloader(createHttpClient()) }
    module.single {
        val store = get<SettingsStore>()
        val profiles = get<ProfileRepository>()
        TvSettings(flow { emit(getBooleanAt(store, "merge_categories", profiles.activeId()) == true) })
    }
    module.factory { PlaylistViewModel(get()) }
    module.factory { UpdateViewModel(get()) }
    module.single { StatusLog() }
    module.single { StatusChecker(get(), get(), StatusConfig(get()), get()) }
    module.single { SubtitleDownloader(HttpFetcher(createHttpClient()), AppContextHolder(get())) }
    module.factory { SettingsViewModel(get(), get(), get<TokenStore>() as TmdbKeyStore, get()) }
    module.factory {
        val playerScope = object : TaskScope, CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {}
        val appScope = object : CoroutineScope2, CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {}
        PlaybackViewModel(PlaybackController(get(), playerScope, HttpClient()), get(), get(),
            StatusChannel(get<ZalvolioDatabase>().getPickedSubtitlesDao()), get(), appScope, get(), get())
    }
}
