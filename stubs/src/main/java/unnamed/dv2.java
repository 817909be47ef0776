package unnamed;

/** Stands in for Compose's MutableInteractionSource (obfuscated dv2): here it carries the focus of its views. */
public class dv2 {
    final StateCell focused = new StateCell(Boolean.FALSE);

    void focus(boolean has) {
        focused.setValue(has);
    }
}
