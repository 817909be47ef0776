package unnamed;

/**
 * Stands in for Compose's LazyListState (named pd2): the lists are not virtualised, so it identifies the list;
 * scrollToIndex is scrollToItem, which keeps the index as the first visible one (a focus request brings the item
 * into view).
 */
public class pd2 {
    public int firstVisibleItemIndex;

    public static void scrollToIndex(pd2 state, int index) {
        state.firstVisibleItemIndex = index;
    }
}
