package unnamed;

/** Stands in for the value of AmbientKeys.PROVIDER: its key decides when a remembered source is rebuilt. */
public final class ProviderValue {
    private final Object key;

    public ProviderValue(Object key) {
        this.key = key;
    }

    public Object getKey() {
        return key;
    }
}
