package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Stands in for Compose's MutableInteractionSource (named dv2): here it carries the focus of its views
 * and the interactions emitted into it (a is emit).
 */
public class dv2 {
    final StateCell focused = new StateCell(Boolean.FALSE);
    public final MutableSharedFlow interactions = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    public Object a(Object interaction, Object continuation) {
        return interactions.emit(interaction, (Continuation) continuation);
    }

    void focus(boolean has) {
        focused.setValue(has);
    }
}
