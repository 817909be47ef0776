package unnamed;

/** The details version chip's click: selects the chip's version. */
public final class VersionChipClick implements hj1 {
    private final jj1 onSelect;
    private final Object version;

    public VersionChipClick(int kind, jj1 onSelect, Object version) {
        this.onSelect = onSelect;
        this.version = version;
    }

    @Override
    public Object c() {
        return onSelect.b(version);
    }
}
