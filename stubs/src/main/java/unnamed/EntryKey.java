package unnamed;

/** Stands in for the key of a Compose changelist entry (EntryMap); PushStackStep only names it. */
public interface EntryKey {
}
