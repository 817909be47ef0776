package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;

/**
 * Stands in for a kotlin.sequences.Sequence under the name its callers use: Regex.findAll's result
 * (matches), and generateSequence(seed, next) built from a Function0 giving the seed and a Function1.
 */
public final class lw0 implements Sequence {
    public final Sequence<MatchResult> matches;

    public lw0(Sequence<MatchResult> matches) {
        this.matches = matches;
    }

    public lw0(int kind, Function0 seed, Function1 next) {
        this((Sequence) kotlin.sequences.SequencesKt.generateSequence(seed.invoke(), next));
    }

    @Override
    public Iterator iterator() {
        return matches.iterator();
    }
}
