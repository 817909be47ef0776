package unnamed

/** A per-profile setting: "key@profileId" first, then the app-wide "key"; null when neither is set. */
fun getBooleanAt(store: SettingsStore, key: String, profileId: Long): Boolean? =
    (store[PreferenceKey("$key@$profileId")] ?: store[PreferenceKey(key)]) as Boolean?
