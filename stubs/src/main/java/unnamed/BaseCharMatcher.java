package unnamed;

/** Stands in for Guava's CharMatcher under the copy's name: the real one. */
public abstract class BaseCharMatcher extends com.google.common.base.CharMatcher {
}
