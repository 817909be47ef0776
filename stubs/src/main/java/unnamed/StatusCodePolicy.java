package unnamed;

/** Stands in for the library interface RetryableStatusCodes implements (unidentified; no member is called). */
public interface StatusCodePolicy {
}
