package unnamed;

import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;

/** Stands in for kotlin.sequences.Sequence<MatchResult> (Regex.findAll's result) under its obfuscated name. */
public final class lw0 {
    public final Sequence<MatchResult> matches;

    public lw0(Sequence<MatchResult> matches) {
        this.matches = matches;
    }
}
