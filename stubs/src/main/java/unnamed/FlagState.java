package unnamed;

/** Stands in for the unidentified library base class TimedFlag extends (no member is used). */
public abstract class FlagState {
}
