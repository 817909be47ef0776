package unnamed;

/** An entry with an optional label (AppUtils.topLabels keeps the first five labels). */
public final class LabeledItem {
    public final String label;

    public LabeledItem(String label) {
        this.label = label;
    }
}
