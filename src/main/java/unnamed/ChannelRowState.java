package unnamed;

/**
 * A catalogue row's state: its list state and the index of the item last focused in it, where
 * focus goes back when the row's focus requester is asked (the first item until one was focused).
 */
public final class ChannelRowState {
    public final pd2 listState;
    public int focusedIndex;

    public ChannelRowState(pd2 listState) {
        this.listState = listState;
    }
}
