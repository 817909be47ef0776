package unnamed;

/** Stands in for the unidentified library supertype of the first commit's Clock; nothing calls a member of it. */
public interface ClockBase {
}
