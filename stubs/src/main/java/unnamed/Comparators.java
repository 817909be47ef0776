package unnamed;

import java.nio.charset.Charset;
import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/** Stands in for HttpPlainText's orderings (invented name): 12 charsets by name, 13 qualities highest first. */
public final class Comparators implements Comparator {
    public final int kind;

    public Comparators(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind == 12) {
            return ComparisonsKt.compareValues(((Charset) first).name(), ((Charset) second).name());
        }
        return ComparisonsKt.compareValues((Comparable) ((LanguageWeight) second).weight, (Comparable) ((LanguageWeight) first).weight);
    }
}
