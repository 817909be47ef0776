package unnamed;

/** Stands in for kotlinx.coroutines.internal.LockFreeLinkedListNode (invented name). */
public class LinkedNode extends kotlinx.coroutines.internal.LockFreeLinkedListNode {
}
