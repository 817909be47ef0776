package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The guide cell's click action: none (the cell is clickable only to be focusable). */
public final class NoOpClick implements Function0 {
    public NoOpClick(int kind) {
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
