package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.zalvolio.core.database.ZalvolioDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The settings view model (the settings screen and the onboarding's TMDB step): every row's setter
 * writes its key for the active profile into the settings store; the TMDB key is kept by the key
 * store. The category rename, backup import and server URL tasks work on it as PreferencesModel, the
 * category order as CategoryEditorModel; the profiles are listed, created and switched here.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class SettingsViewModel(store: SettingsStore, profiles: ProfileRepository, private val tmdbKeys: TmdbKeyStore, database: ZalvolioDatabase) :
    ViewModel(), PreferencesModel, CategoryEditorModel {
    @JvmField
    val settings = SettingsRepository(SettingsDataStore(store), profiles, viewModelScope)

    @JvmField
    val tmdbKey: StateFlow<String?> = tmdbKeys.settings.apiKey

    private val categoryKindState = MutableStateFlow(MediaKind.LIVE)

    /** The kind whose categories the category editor lists. */
    @JvmField
    val categoryKind: StateFlow<MediaKind> = categoryKindState

    private val contentTypeState = MutableStateFlow(StreamType.LIVE)

    /** categoryKind as the catalogue's kind, under which categories are renamed. */
    override val contentType: StateFlow<StreamType> = contentTypeState

    override val categoryStore = CategoryStore(database, profiles)

    override val contentRepository: CategoryStore get() = categoryStore

    override val typeState: StateFlow<StreamType> get() = contentType

    /** The categories of the chosen kind as the active profile has them. */
    @JvmField
    val categoryRows: StateFlow<List<CategoryRow>> =
        combine(contentTypeState, profiles.activeState) { type, profile -> type to (profile?.id ?: 0L) }
            .flatMapLatest { (type, profileId) -> categoryStore.rows(type, profileId) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    override val categoryState = CategoryEntries(categoryRows.map { rows -> rows.map { it.category } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList()))

    @JvmField
    val profileList: StateFlow<List<Profile>> = profiles.profilesQuery.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Whether the last profile asked for was refused (a blank name). */
    @JvmField
    val profileRefused = MutableStateFlow(false)

    override val importState: MutableStateValue = MutableStateFlow(null)

    override val backupImporter = BackupImporter(database.getSourcesDao(), database.getFavoritesDao(), profiles)

    override val serverSettings = ServerSettings(store, ReachabilityClient())

    override val serverState: MutableStateValue = MutableStateFlow(null)

    /** Saves the URL once its server answers (CoroutineTask op 14); a blank one removes the saved URL. */
    fun saveServerUrl(url: String): Job = run(CoroutineTask(url, this, null))

    /** Imports a backup file's text (CoroutineTask op 12); its outcome goes to importState. */
    fun importBackup(json: String): Job = run(CoroutineTask(this, json, null))

    /** Imports a playlist file from its content URI (CoroutineTask op 19); its outcome goes to importState. */
    fun importPlaylistFile(files: FileImportModel, uri: String): Job = viewModelScope.launch {
        importState.value = suspendCoroutineUninterceptedOrReturn<Any?> { CoroutineTask(files, uri, "", null, 19).invoke(this, it) }
    }

    private fun run(task: CoroutineTask): Job = viewModelScope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { task.invoke(this, it) } }

    /** A blank key is no key: the stored one is removed. */
    @Suppress("UNCHECKED_CAST")
    fun saveTmdbKey(key: String): Job =
        viewModelScope.launch(block = CoroutineTask2(8, null, key, tmdbKeys.apiKeys) as suspend CoroutineScope.() -> Unit)

    fun clearTmdbKey(): Job = viewModelScope.launch { tmdbKeys.clear() }

    private fun put(key: String, value: Any?): Job =
        viewModelScope.launch { settings.store.put(key, settings.profiles.currentId(), value, null) }

    fun setCheckUpdatesOnLaunch(enabled: Boolean): Job = put("check_updates_on_launch", enabled)

    fun setSeekInterval(interval: SeekInterval): Job = put("seek_interval", interval.name)

    fun setAutoNextDelay(delay: AutoNextDelay): Job = put("auto_next_delay", delay.name)

    fun setBufferMode(mode: BufferMode): Job = put("buffer_mode", mode.name)

    fun setAmbientPlayer(enabled: Boolean): Job = put("ambient_player", enabled)

    fun setMatchFrameRate(enabled: Boolean): Job = put("match_frame_rate", enabled)

    fun setMaxBitrate(cap: MaxBitrateCap): Job = put("max_bitrate", cap.name)

    fun setChannelLogosEnabled(enabled: Boolean): Job = put("channel_logos_enabled", enabled)

    fun setShowLiveInSearch(enabled: Boolean): Job = put("show_live_in_search", enabled)

    fun setMergeDuplicateTitles(enabled: Boolean): Job = put("merge_duplicate_titles", enabled)

    fun setMergeCategories(enabled: Boolean): Job = put("merge_categories", enabled)

    /** The tab names hidden from the home screen. */
    fun setHiddenTabs(tabs: Set<String>): Job = put("hidden_tabs", tabs)

    /** The ScriptKind names whose channels are hidden. */
    fun setHiddenScripts(scripts: Set<String>): Job = put("hidden_scripts", scripts)

    fun showEveryScript(): Job = put("hidden_scripts", emptySet<String>())

    /** Creates a profile (its avatar drawn from its name); a blank name is refused. */
    fun createProfile(name: String): Job = viewModelScope.launch {
        profileRefused.value = settings.profiles.createProfile(name, name.trim()) == null
    }

    /** Switches to the profile; null for none. */
    fun selectProfile(profile: Profile?): Job = viewModelScope.launch { settings.profiles.select(profile) }

    fun setCategoryHidden(category: CategoryEntry, hidden: Boolean): Job =
        viewModelScope.launch { categoryStore.setHidden(contentType.value, category.id, hidden) }

    fun selectCategoryKind(kind: MediaKind) {
        categoryKindState.value = kind
        contentTypeState.value = StreamType.valueOf(kind.name)
    }
}
