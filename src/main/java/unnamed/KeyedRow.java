package unnamed;

/** A row holding one keyed entry (ServiceFactory case 15 selects its item's key). */
public class KeyedRow {
    public final KeyedItem item;

    public KeyedRow(KeyedItem item) {
        this.item = item;
    }
}
