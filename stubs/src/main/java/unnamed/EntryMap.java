package unnamed;

import java.util.HashMap;

/** Stands in for the Compose changelist's map of entries by key (LayoutState.map). */
public final class EntryMap extends HashMap<EntryKey, Entry> {
}
