package unnamed;

/** Stands in for Compose's structuralEqualityPolicy and neverEqualPolicy under the name EqualityPolicies. */
public final class EqualityPolicies {
    public static final StatePolicy STRUCTURAL = zy3.I, NEVER_EQUAL = zy3.L;
}
