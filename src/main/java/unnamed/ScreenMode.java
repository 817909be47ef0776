package unnamed;

/** What the settings screen lists: the active profile's settings, or the app-wide ones. */
public enum ScreenMode {
    PROFILE,
    APP;
}
