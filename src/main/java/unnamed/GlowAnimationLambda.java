/*
 * Decorates a Modifier with a glow. It starts an infinite transition labelled "glow" that animates
 * an angle from 0 to 360 linearly over 6000 ms, repeating. It then wraps the modifier with a
 * GlowLambda built from the stored settings and the animated state.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class GlowAnimationLambda implements Function3 {
    public final float intensity;
    public final long color;
    public final float radius;
    public final boolean enabled;

    public GlowAnimationLambda(boolean enabled, long color, float radius, float intensity) {
        this.enabled = enabled;
        this.color = color;
        this.radius = radius;
        this.intensity = intensity;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        Modifier modifier = (Modifier)object;
        Composer composer = (Composer)object2;
        // getClass() throws NullPointerException on a null modifier.
        modifier.getClass();
        composer.W(-99140417);
        InfiniteTransition infiniteTransition = Transitions.rememberTransition("glow", composer, 0);
        State state = Transitions.animateFloat(infiniteTransition, 0.0f, 360.0f, Specs.infiniteRepeatable(Specs.tween(6000, Interpolators.LINEAR, 2), 4), "glowAngle", composer, 29112, 0);
        boolean enabled = this.enabled;
        // The changed checks are ORed, so a difference in any input or in the state object since
        // the last composition marks the cached lambda stale.
        boolean changed = composer.changed(enabled);
        long color = this.color;
        changed |= composer.changed(color);
        float radius = this.radius;
        changed |= composer.changed(radius) | composer.f(state);
        float intensity = this.intensity;
        changed |= composer.changed(intensity) | composer.changed(3.0f);
        Object remembered = composer.rememberedValue();
        // A new GlowLambda is built and remembered only when something changed or nothing was
        // remembered yet; otherwise the cached one is reused.
        if (changed || remembered == Markers.EMPTY) {
            GlowLambda glowLambda = new GlowLambda(enabled, color, radius, intensity, state);
            composer.updateRememberedValue(glowLambda);
            remembered = glowLambda;
        }
        Modifier result = Transitions.composed(modifier, (Function1)remembered);
        composer.p(false);
        return result;
    }
}
