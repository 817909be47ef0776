package unnamed;

import java.util.ArrayList;

/**
 * Stands in for the Compose changelist state PushStackStep works on: the entries by key (map), the stack of
 * targets pushed (pendingStack, made on the first push) and the current target.
 */
public final class LayoutState {
    public EntryMap map;
    public ArrayList pendingStack;
    public Object current;
}
