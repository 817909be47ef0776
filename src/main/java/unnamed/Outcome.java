package unnamed;

/** A details load's outcome (Success carries its OutcomeDetails). */
public interface Outcome {
}
