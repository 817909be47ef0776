package unnamed

import dev.zalvolio.core.database.ZalvolioDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The view models' Koin definitions (for the start's module list), each made anew for the
 * ViewModelStore that asks: the onboarding's playlist step, the settings, and the player with its own
 * player on the main thread; and the one playback log the status checker adds to and settings shows.
 */
fun viewModelModule(): Module = Module().apply {
    module.factory { PlaylistViewModel(get()) }
    module.single { StatusLog() }
    module.factory { SwipeState(get(), get(), get<TokenStore>() as TmdbKeyStore, get()) }
    module.factory {
        val playerScope = object : TaskScope, CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.Main) {}
        val appScope = object : CoroutineScope2, CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {}
        PlaybackViewModel(PlaybackController(get(), playerScope, HttpClient()), get(), get(),
            StatusChannel(get<ZalvolioDatabase>().getPickedSubtitlesDao()), get(), appScope, get(), get())
    }
}
