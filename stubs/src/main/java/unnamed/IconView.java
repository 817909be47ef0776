package unnamed;

/** Stands in for Compose material Icon with its defaults under the name IconView.draw (drawn as kw1.a). */
public final class IconView {
    public static void draw(ux1 icon, String contentDescription, UiModifier modifier, long tint, ComposeContext composer,
            int changed, int defaults) {
        kw1.a(icon, contentDescription, (defaults & 4) != 0 ? tr2.b : (wr2) modifier, tint, composer, changed);
    }
}
