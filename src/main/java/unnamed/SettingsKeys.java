package unnamed;

/** The settings store's keys: KEY holds the active profile's id (a Long; none when removed). */
public final class SettingsKeys {
    private static final SettingsKeys INSTANCE = new SettingsKeys();

    public static final PreferenceKey KEY = new PreferenceKey("active_profile_id");

    private SettingsKeys() {
    }

    public static SettingsKeys getInstance() {
        return INSTANCE;
    }
}
