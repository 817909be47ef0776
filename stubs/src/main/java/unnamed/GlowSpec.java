package unnamed;

/** Stands in for tv-material3's Glow (GlowSpec; NONE = Glow.None). The stand-in draws no glow. */
public final class GlowSpec {
    public static final GlowSpec NONE = new GlowSpec();
}
