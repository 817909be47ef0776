package unnamed;

/** Stands in for Compose's referentialEqualityPolicy under the name ReferencePolicies. */
public final class ReferencePolicies {
    public static final StatePolicy REFERENTIAL = ReferentialEqualityPolicy.D;
}
