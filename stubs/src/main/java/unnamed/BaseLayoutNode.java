package unnamed;

import java.util.ArrayList;

/**
 * Stands in for Compose's changelist Operation under the names SingleArgBinding gives it: measure is
 * the operation's execute over its argument container (ArgContainer: OperationArgContainer's getObject),
 * applier (NodeApplier), slot writer (SlotEditor), remember manager (RememberTracker, whose effects are the
 * side effects to run after the changes) and error context (ErrorContext).
 */
public abstract class BaseLayoutNode extends Operation {
    public BaseLayoutNode(int ints, int objects, int mask) {
        super(ints, objects, mask);
    }

    public abstract void measure(ArgContainer args, NodeApplier applier, SlotEditor slots, RememberTracker tracker, ErrorContext context);

    @Override
    public final void execute(q90 container, jh target, ic4 slots, gu3 callbacks, p43 errorContext) {
        measure((ArgContainer) container, (NodeApplier) target, (SlotEditor) slots, (RememberTracker) callbacks, (ErrorContext) errorContext);
    }
}

interface ArgContainer extends q90 {
    Object getObject(int index);
}

interface NodeApplier extends jh {
}

interface SlotEditor extends ic4 {
}

interface ErrorContext extends p43 {
}

final class RememberTracker implements gu3 {
    final ArrayList<Object> effects = new ArrayList<>();
}
