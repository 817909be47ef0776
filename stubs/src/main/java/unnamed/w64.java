package unnamed;

import java.util.List;
import kotlin.sequences.Sequence;

/** Stands in for kotlin.sequences members under the shared name w64: R is take, S toList. */
public final class w64 {
    public static Sequence R(Sequence sequence, int n) {
        return kotlin.sequences.SequencesKt.take(sequence, n);
    }

    public static List S(Sequence sequence) {
        return kotlin.sequences.SequencesKt.toList(sequence);
    }
}
