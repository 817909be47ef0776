package unnamed;

/** Stands in for Compose's ImageVector (named ux1): only its name; icons are drawn as plain placeholder shapes. */
public final class ux1 {
    final String name;

    ux1(String name) {
        this.name = name;
    }
}
