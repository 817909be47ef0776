package unnamed;

/** The file class of the VersionInfo composable, as its restart (ServiceFactory case 18) calls it. */
public final class VersionInfoKt {
    private VersionInfoKt() {
    }

    public static void VersionInfo(int changed, sk1 composer) {
        SettingsWidgets.VersionInfo(changed, composer);
    }
}
