package unnamed;

/** The details a successful Outcome carries. */
public interface OutcomeDetails {
}
