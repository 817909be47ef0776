package unnamed;

/** A list entry with its stable key (ServiceFactory case 17 selects it for a lazy list). */
public class KeyedItem {
    public final Object key;

    public KeyedItem(Object key) {
        this.key = key;
    }
}
