package unnamed;

/** Stands in for paging's LoadState.Loading (obfuscated rh2). */
public final class rh2 extends th2 {
}
