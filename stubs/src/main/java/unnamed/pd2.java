package unnamed;

/** Stands in for Compose's LazyListState (obfuscated pd2): the lists are not virtualised, so it only identifies the list. */
public class pd2 {
}
