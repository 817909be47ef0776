package unnamed;

/** Stands in for Compose's TextStyle under the name TextStyleValue; bt4 is the implementation. */
public interface TextStyleValue {
}
