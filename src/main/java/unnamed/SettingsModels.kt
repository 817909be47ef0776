package unnamed

import dev.zalvolio.tv.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The seek step of the player's left and right keys (the settings' seek_interval). */
enum class SeekInterval(val stepSeconds: Int) {
    FIVE(5), TEN(10), FIFTEEN(15), THIRTY(30), SIXTY(60);

    companion object {
        @JvmField
        val OPTIONS: List<SeekInterval> = entries
    }
}

/** A cap on the video bitrate the player selects; null for none (the settings' max_bitrate). */
enum class MaxBitrateCap(val bitsPerSecond: Int?) {
    UNLIMITED(null), MBPS_20(20_000_000), MBPS_10(10_000_000), MBPS_5(5_000_000), MBPS_2(2_000_000);

    companion object {
        @JvmField
        val OPTIONS: List<MaxBitrateCap> = entries
    }
}

/** The player and SuspendTask's name for the bitrate cap. */
typealias MaxBitrate = MaxBitrateCap

/** How long the next episode waits before it starts; null seconds for never (auto_next_delay). */
enum class AutoNextDelay(val seconds: Int?) {
    OFF(null), IMMEDIATE(0), FIVE(5), TEN(10), THIRTY(30);

    companion object {
        @JvmField
        val OPTIONS: List<AutoNextDelay> = entries
    }
}

/** The catalogue kinds the category editor is opened for. */
enum class MediaKind { LIVE, VOD, SERIES }

/** The home screen's tabs that settings can hide, by name in hidden_tabs; label is the row's text. */
enum class HomeTab(@JvmField val label: Int) {
    LIVE(R.string.tv_settings_kind_live), VOD(R.string.tv_settings_kind_films), SERIES(R.string.tv_settings_kind_series),
    FAVOURITES(R.string.tv_settings_tab_favourites), SEARCH(R.string.tv_settings_tab_search),
}

/** The player settings of the active profile (SettingsFlowLambda's kind 8). */
data class PlaybackPrefs(
    @JvmField val seekInterval: SeekInterval = SeekInterval.TEN,
    @JvmField val bufferMode: BufferMode = BufferMode.BALANCED,
    @JvmField val maxBitrate: MaxBitrateCap = MaxBitrateCap.UNLIMITED,
    @JvmField val autoNextDelay: AutoNextDelay = AutoNextDelay.FIVE,
)

typealias PlaybackSettings = PlaybackPrefs

/** The settings as they stand for one profile: its id, and the store they are read from. */
data class AppSettings(val profileId: Long, val revision: Int, val store: SettingsStore)

/**
 * The settings as DataStore holds them: [data] emits the store again after every [put]. A put
 * writes "key@profileId" at once and never suspends, so it returns Unit to a coroutine that passes
 * its continuation (SuspendTask cases 0 and 1).
 */
class SettingsDataStore(val preferences: SettingsStore) : PreferenceFlows {
    private val revision = MutableStateFlow(0)
    val revisions: StateFlow<Int> = revision
    val data: Flow<SettingsStore> = revision.map { preferences }

    fun put(key: String, profileId: Long, value: Any?, continuation: Continuation<*>?): Any? {
        when (value) {
            is Boolean -> CommonUtils.putBooleanAt(preferences, key, profileId, value)
            is Set<*> -> CommonUtils.putSetAt(preferences, key, profileId, value)
            else -> CommonUtils.putStringAt(preferences, key, profileId, value as String?)
        }
        revision.value++
        return Unit
    }
}

/** The profile whose id keys each setting written; 0 when none is active. */
fun ProfileRepository.currentId(): Long = activeId()

/**
 * The settings view model's settings: the [store] its rows write, the [profiles] whose active id
 * keys each write, and the settings of the active profile as a state flow (the TMDB step collects it).
 */
class SettingsRepository(val store: SettingsDataStore, val profiles: ProfileRepository, scope: CoroutineScope) :
    StateFlow<AppSettings> by appSettings(store, profiles, scope)

private fun appSettings(store: SettingsDataStore, profiles: ProfileRepository, scope: CoroutineScope): StateFlow<AppSettings> =
    combine(store.revisions, profiles.activeState) { revision, profile -> AppSettings(profile?.id ?: 0L, revision, store.preferences) }
        .stateIn(scope, SharingStarted.Eagerly, AppSettings(profiles.currentId(), 0, store.preferences))

/** What SettingsFlowLambda hands each mapped setting to. */
typealias ValueCollector = kotlinx.coroutines.flow.FlowCollector<Any?>

/** The settings whose store snapshots SettingsFlowLambda maps (its owner argument, not kept). */
typealias SettingsOwner = SettingsRepository

/** The subtitle settings, as SettingsFlowLambda's default kind builds them. */
typealias SubtitleSettings = CaptionColors

enum class ThemeMode { SYSTEM }

/** The theme: its mode and whether the colours follow the wallpaper. */
data class ThemeConfig(val themeMode: ThemeMode, val dynamicColor: Boolean)
