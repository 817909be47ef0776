package unnamed;

/** Stands in for paging's LoadState (obfuscated th2; this class itself is NotLoading). */
public class th2 {
}
