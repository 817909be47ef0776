package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for Compose's tween and graphicsLayer (with values or with a block) under the name ComposeHelpers. */
public final class ComposeHelpers {
    public static MotionSpec tween(int durationMillis, Object easing, int defaults) {
        return new MotionSpec();
    }

    public static UiModifier graphicsLayer(UiModifier modifier, float scaleX, float scaleY, float alpha, long origin,
            ShapeSpec shape, boolean clip, long ambientShadow, long spotShadow) {
        return (UiModifier) ModifierChain.add(modifier, new ModifierChain.Layer(scaleX, scaleY, alpha));
    }

    public static UiModifier graphicsLayerBlock(UiModifier modifier, LayerBlock block) {
        return (UiModifier) ModifierChain.add(modifier, new ModifierChain.LayerFn((Function1) block));
    }
}
