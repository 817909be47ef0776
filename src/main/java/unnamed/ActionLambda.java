package unnamed;

import kotlin.Unit;

/** The guide cell's click action: none (the cell is clickable only to be focusable). */
public final class ActionLambda implements hj1 {
    public ActionLambda(int kind) {
    }

    @Override
    public Object c() {
        return Unit.INSTANCE;
    }
}
