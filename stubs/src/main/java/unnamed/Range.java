package unnamed;

/** Stands in for Ktor's HttpTimeout config (invented name): request, connect and socket timeouts. */
public final class Range {
    public Long start;
    public Long end;
    public Long length;
}
