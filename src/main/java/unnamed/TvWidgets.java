package unnamed;

/** The settings rows' TV button and spacer: the same composables as the consent pages' (ConsentWidgets). */
public final class TvWidgets {
    public static void button(String label, boolean primary, Action onClick, UiModifier modifier, float width, float height,
            UiComposer composer, int changed, int defaults) {
        ConsentWidgets.Button(label, primary, onClick, modifier, width, height, composer, changed, defaults);
    }

    public static void spacer(UiComposer composer, UiModifier modifier) {
        ConsentWidgets.Spacer(composer, modifier);
    }
}
