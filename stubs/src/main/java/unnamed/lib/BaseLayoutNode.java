package unnamed.lib;

import unnamed.Frame;
import unnamed.Ids;
import unnamed.LayoutState;
import unnamed.NodeContext;

/**
 * Stands in for a Compose changelist Operation under the names PushStackStep gives it (its own
 * BaseLayoutNode and Scope, which other first-commit files use for other things): measure is the
 * operation's execute over its argument frame (Frame), applier (Scope), slot writer (Ids), state
 * (LayoutState) and error context (NodeContext). ints and objects are the argument counts; bit 1 of
 * mask zeroes ints and bit 2 zeroes objects (the Kotlin default-argument constructor).
 */
public abstract class BaseLayoutNode {
    public final int ints;
    public final int objects;

    public BaseLayoutNode(int ints, int objects, int mask) {
        this.ints = (mask & 1) != 0 ? 0 : ints;
        this.objects = (mask & 2) != 0 ? 0 : objects;
    }

    public abstract void measure(Frame frame, Scope scope, Ids ids, LayoutState state, NodeContext nodeContext);
}
