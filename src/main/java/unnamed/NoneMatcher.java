/*
 * A character matcher that rejects every character and prints as its description; NONE is a shared
 * instance of it.
 */
package unnamed;

public final class NoneMatcher extends BaseCharMatcher {

    public static final NoneMatcher NONE = new NoneMatcher("CharMatcher.none()");
    public final String description;

    public NoneMatcher(String description) {
        this.description = description;
    }

    @Override
    public final boolean matches(char c) {
        return false;
    }

    @Override
    public final String toString() {
        return this.description;
    }
}
