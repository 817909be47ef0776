package unnamed;

import kotlin.Unit;

/** The catalogue poster's graphics layer block: scales the poster by the animated scale. */
public final class u25 implements jj1 {
    private final ai4 scale;

    public u25(ai4 scale, int kind) {
        this.scale = scale;
    }

    @Override
    public Object b(Object layer) {
        LayerScope scope = (LayerScope) layer;
        scope.scaleX = scope.scaleY = ((Number) scale.getValue()).floatValue();
        return Unit.INSTANCE;
    }
}
