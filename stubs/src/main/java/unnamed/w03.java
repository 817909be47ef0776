package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkTypeConverters;
import androidx.work.impl.utils.NetworkRequestCompat;
import java.util.Set;

/**
 * Stands in for a merged obfuscated helper class; members called here: s is Room's
 * getTotalChangedRows, the others WorkManager's WorkTypeConverters.
 */
public final class w03 {
    public static int s(iy3 connection) {
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }

    public static WorkInfo.State x(int value) {
        return WorkTypeConverters.intToState(value);
    }

    public static NetworkType v(int value) {
        return WorkTypeConverters.intToNetworkType(value);
    }

    public static BackoffPolicy u(int value) {
        return WorkTypeConverters.intToBackoffPolicy(value);
    }

    public static OutOfQuotaPolicy w(int value) {
        return WorkTypeConverters.intToOutOfQuotaPolicy(value);
    }

    public static NetworkRequestCompat G(byte[] bytes) {
        return WorkTypeConverters.toNetworkRequest$work_runtime_release(bytes);
    }

    public static Set<Constraints.ContentUriTrigger> f(byte[] bytes) {
        return WorkTypeConverters.byteArrayToSetOfTriggers(bytes);
    }
}
