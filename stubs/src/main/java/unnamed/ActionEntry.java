package unnamed;

/** Stands in for Compose's AccessibilityAction under the name ActionEntry: its label and action. */
public final class ActionEntry {
    public final String label;
    public final Object action;

    public ActionEntry(String label, Object action) {
        this.label = label;
        this.action = action;
    }
}
