package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The placement block of the inset layouts: places the measured content back by the inset, across (1) or down (0). */
public final class InsetPlacementLambda implements Function1 {
    private final MeasuredPlaceable placeable;
    private final int inset;
    private final int kind;

    public InsetPlacementLambda(MeasuredPlaceable placeable, int inset, int kind) {
        this.placeable = placeable;
        this.inset = inset;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        ((NodeMeasure) scope).place(placeable, kind == 1 ? -inset : 0, kind == 1 ? 0 : -inset);
        return Unit.INSTANCE;
    }
}
