package unnamed;

/** Stands in for a merged lambda class (StyledTextLayout.defaultStyle): the case it was made for; it is never invoked. */
public final class CaseLambda {
    public final int kind;

    public CaseLambda(int kind) {
        this.kind = kind;
    }
}
