package unnamed;

import java.util.Comparator;

/** Orders the guide's programmes by start time (kind 11). */
public final class ComparatorLambda implements Comparator {
    public ComparatorLambda(int kind) {
    }

    @Override
    public int compare(Object a, Object b) {
        return Long.compare(((Programme) a).startEpochMillis, ((Programme) b).startEpochMillis);
    }
}
