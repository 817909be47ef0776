// Stands in for DataStore's preferences (MutablePreferences and Preferences.Key, under the names
// SettingsStore and PreferenceKey): the app's settings, kept in this process.
package unnamed

class SettingsStore {
    private val data = LinkedHashMap<PreferenceKey, Any?>()

    operator fun get(key: PreferenceKey): Any? = data[key]

    operator fun set(key: PreferenceKey, value: Any?) {
        data[key] = value
    }
}

data class PreferenceKey(@JvmField val name: String)
