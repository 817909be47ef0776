package unnamed;

import java.util.Comparator;

/** Orders the guide's programmes by start time (kind 11); kind 25 orders labeled entries by label (AppUtils.topLabels). */
public final class ComparatorLambda implements Comparator {
    private final int kind;

    public ComparatorLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 25) {
            return kotlin.comparisons.ComparisonsKt.compareValues(((LabeledItem) a).label, ((LabeledItem) b).label);
        }
        return Long.compare(((Programme) a).startEpochMillis, ((Programme) b).startEpochMillis);
    }
}
