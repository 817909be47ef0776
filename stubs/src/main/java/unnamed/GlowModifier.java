package unnamed;

/** Stands in for tv-material3's surface glow modifier (GlowModifier): kept in the chain, not drawn. */
public final class GlowModifier extends ModifierChain {
    public GlowModifier(SurfaceShape shape, GlowSpec glow) {
    }
}
