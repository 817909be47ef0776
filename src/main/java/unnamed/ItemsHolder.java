package unnamed;

import java.util.List;

/** A list's items as one value of a state (the settings screen's profiles). */
public class ItemsHolder {
    public final List items;

    public ItemsHolder(List items) {
        this.items = items;
    }
}
