/*
 * Layout step whose measure reads the key in frame slot 0 and looks it up in state.map. If an
 * entry is found, it saves state.current on pendingStack and switches current to the entry's
 * target. A null map or missing entry leaves state unchanged.
 */
package unnamed;

import java.util.ArrayList;
import unnamed.lib.BaseLayoutNode;
import unnamed.lib.Scope;

public final class PushStackStep extends BaseLayoutNode {
    @Override
    public final void measure(Frame frame, Scope scope, Ids ids, LayoutState state, NodeContext nodeContext) {
        EntryKey key = (EntryKey) frame.get(0);

        EntryMap map = state.map;
        Entry entry = map != null ? (Entry) map.get(key) : null;
        if (entry != null) {
            ArrayList stack = state.pendingStack;
            // pendingStack is created lazily on the first push.
            if (stack == null) {
                stack = new ArrayList();
                state.pendingStack = stack;
            }

            // Push the current target onto the stack before switching to the entry's target.
            Object currentTarget = state.current;
            stack.add(currentTarget);
            state.current = entry.target;
        }
    }

    public static final PushStackStep INSTANCE = new PushStackStep(0, 1, 1);

    public PushStackStep(int first, int second, int third) {
        super(first, second, third);
    }
}
