package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The catalogue poster's graphics layer block: scales the poster by the animated scale. */
public final class PosterScaleLayer implements Function1 {
    private final ai4 scale;

    public PosterScaleLayer(ai4 scale, int kind) {
        this.scale = scale;
    }

    @Override
    public Object invoke(Object layer) {
        LayerScope scope = (LayerScope) layer;
        scope.scaleX = scope.scaleY = ((Number) scale.getValue()).floatValue();
        return Unit.INSTANCE;
    }
}
