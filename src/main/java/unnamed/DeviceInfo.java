package unnamed;

/** The device section of the player info panel: model and OS, display mode, its refresh rate, the rates of its size, app version. */
public final class DeviceInfo {
    public final String model;
    public final String display;
    public final float refreshRate;
    public final String refreshRates;
    public final String appVersion;

    public DeviceInfo(String model, String display, float refreshRate, String refreshRates, String appVersion) {
        this.model = model;
        this.display = display;
        this.refreshRate = refreshRate;
        this.refreshRates = refreshRates;
        this.appVersion = appVersion;
    }
}
