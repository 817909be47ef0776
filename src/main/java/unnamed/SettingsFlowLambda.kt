/*
 * Casts each incoming value to SettingsStore, reads the keys of one settings group, and forwards a
 * non-null typed result to the wrapped collector. settingKind chooses among eleven branches, and
 * prefsRevision is passed unchanged to every getBooleanAt, getStringAt and getStringSetAt call.
 * Each branch replaces a null read with a per-key default, either with an elvis fallback or by
 * building a settings object from such fallbacks.
 */
package unnamed

/**
 * Maps each stored settings snapshot to one settings value and passes it on to [collector].
 * [settingKind] selects which setting group is read.
 */
class SettingsFlowLambda(
    val collector: ValueCollector,
    val prefsRevision: Long,
    val settingKind: Int
) : ValueCollector {

    /**
     * The owner argument is discarded and settingKind is fixed at 10, which matches no numbered
     * case and so lands in the else branch that builds SubtitleSettings.
     */
    constructor(collector: ValueCollector, prefsRevision: Long, owner: SettingsOwner) :
        this(collector, prefsRevision, 10)

    /**
     * The owner argument is dropped here as well; only collector, revision and kind reach the
     * primary constructor.
     */
    constructor(collector: ValueCollector, owner: SettingsOwner, prefsRevision: Long, settingKind: Int) :
        this(collector, prefsRevision, settingKind)

    // Stored enum names that match no entry fall back to the default entry.
    override suspend fun emit(value: Any?) {
        // Any kind outside 0 to 9, including negative values, takes the else branch. A value that
        // is not a SettingsStore fails its cast with ClassCastException, so nothing is emitted for
        // it.
        when (settingKind) {
            0 -> {
                // Boolean defaults differ by key: channel logos, merging, duplicate-title merging
                // and live-in-search default to false, while ambient player and frame-rate
                // matching default to true.
                val b = getBooleanAt(value as SettingsStore, "channel_logos_enabled", prefsRevision)
                collector.emit(b ?: false)
            }

            1 -> {
                val b = getBooleanAt(value as SettingsStore, "ambient_player", prefsRevision)
                collector.emit(b ?: true)
            }

            2 -> {
                val tv = value as SettingsStore
                val str = getStringAt(tv, "theme_mode", prefsRevision)
                // The match is exact and case-sensitive, so a stored name differing only in letter
                // case finds no entry and yields SYSTEM.
                val themeMode = str?.let { name -> ThemeMode.entries.firstOrNull { it.name == name } }
                    ?: ThemeMode.SYSTEM
                val b = getBooleanAt(tv, "dynamic_color", prefsRevision)
                // dynamic_color defaults to true on its own, whatever theme_mode resolved to.
                val themeConfig = ThemeConfig(themeMode, b ?: true)
                collector.emit(themeConfig)
            }

            3 -> {
                val hidden = getStringSetAt(value as SettingsStore, "hidden_scripts", prefsRevision) ?: emptySet()
                // Unknown names are dropped rather than defaulted, so the result can be smaller
                // than the stored set or empty; LinkedHashSet keeps the stored iteration order.
                val scripts = hidden.mapNotNullTo(LinkedHashSet<ScriptKind>()) { name ->
                    ScriptKind.entries.firstOrNull { it.name == name }
                }
                collector.emit(scripts)
            }

            4 -> {
                val hidden = getStringSetAt(value as SettingsStore, "hidden_tabs", prefsRevision)
                // Unlike branch 3, the raw strings pass through without checking them against any
                // enum.
                collector.emit(hidden ?: emptySet<String>())
            }

            5 -> {
                val b = getBooleanAt(value as SettingsStore, "match_frame_rate", prefsRevision)
                collector.emit(b ?: true)
            }

            6 -> {
                val b = getBooleanAt(value as SettingsStore, "merge_categories", prefsRevision)
                collector.emit(b ?: false)
            }

            7 -> {
                val b = getBooleanAt(value as SettingsStore, "merge_duplicate_titles", prefsRevision)
                collector.emit(b ?: false)
            }

            8 -> {
                val tv = value as SettingsStore
                // Each of the four fields falls back independently, so one unreadable name does
                // not reset the others.
                val seekName = getStringAt(tv, "seek_interval", prefsRevision)
                val seekInterval = seekName?.let { name -> SeekInterval.entries.firstOrNull { it.name == name } }
                    ?: SeekInterval.TEN
                val bufferName = getStringAt(tv, "buffer_mode", prefsRevision)
                val bufferMode = bufferName?.let { name -> BufferMode.entries.firstOrNull { it.name == name } }
                    ?: BufferMode.BALANCED
                val bitrateName = getStringAt(tv, "max_bitrate", prefsRevision)
                val maxBitrate = bitrateName?.let { name -> MaxBitrate.entries.firstOrNull { it.name == name } }
                    ?: MaxBitrate.UNLIMITED
                val delayName = getStringAt(tv, "auto_next_delay", prefsRevision)
                val autoNextDelay = delayName?.let { name -> AutoNextDelay.entries.firstOrNull { it.name == name } }
                    ?: AutoNextDelay.FIVE
                val playbackSettings = PlaybackSettings(seekInterval, bufferMode, maxBitrate, autoNextDelay)
                collector.emit(playbackSettings)
            }

            9 -> {
                val b = getBooleanAt(value as SettingsStore, "show_live_in_search", prefsRevision)
                collector.emit(b ?: false)
            }

            else -> {
                val tv = value as SettingsStore
                val b = getBooleanAt(tv, "subtitle_match_system", prefsRevision)
                val matchSystem = b ?: true
                val sizeName = getStringAt(tv, "subtitle_size", prefsRevision)
                val size = sizeName?.let { name -> SubtitleSize.entries.firstOrNull { it.name == name } }
                    ?: SubtitleSize.MEDIUM
                val textColorName = getStringAt(tv, "subtitle_text_color", prefsRevision)
                val textColor = textColorName?.let { name -> SubtitleColor.entries.firstOrNull { it.name == name } }
                    ?: SubtitleColor.WHITE
                val backgroundName = getStringAt(tv, "subtitle_background", prefsRevision)
                // Text colour and background share SubtitleColor but have different defaults,
                // WHITE and BLACK.
                val background = backgroundName?.let { name -> SubtitleColor.entries.firstOrNull { it.name == name } }
                    ?: SubtitleColor.BLACK
                val opacityName = getStringAt(tv, "subtitle_opacity", prefsRevision)
                val opacity = opacityName?.let { name -> SubtitleOpacity.entries.firstOrNull { it.name == name } }
                    ?: SubtitleOpacity.SOLID
                // Arguments are positional and textColor and background share a type, so swapping
                // them would still compile but mix up the colours.
                val subtitleSettings = SubtitleSettings(matchSystem, size, textColor, background, opacity)
                collector.emit(subtitleSettings)
            }
        }
    }
}
