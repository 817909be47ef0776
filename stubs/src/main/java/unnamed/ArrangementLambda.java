package unnamed;

/** Stands in for the alignment lambda of Arrangement.spacedBy(space, alignment) (ArrangementLambda(11)); the stand-in's arrangements do not read it. */
public final class ArrangementLambda {
    public ArrangementLambda(int kind) {
    }
}
