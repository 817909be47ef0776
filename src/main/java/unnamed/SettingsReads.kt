package unnamed

/** A per-profile setting: "key@profileId" first, then the app-wide "key"; null when neither is set. */
fun getBooleanAt(store: SettingsStore, key: String, profileId: Long): Boolean? =
    (store[PreferenceKey("$key@$profileId")] ?: store[PreferenceKey(key)]) as Boolean?

fun getStringAt(store: SettingsStore, key: String, profileId: Long): String? = CommonUtils.getStringAt(store, key, profileId)

@Suppress("UNCHECKED_CAST")
fun getStringSetAt(store: SettingsStore, key: String, profileId: Long): Set<String>? =
    CommonUtils.getSetAt(store, key, profileId) as Set<String>?
