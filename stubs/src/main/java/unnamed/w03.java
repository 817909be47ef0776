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
 * Stands in for a helper class that gathers several library members: C and B are Compose's Updater (set, init/apply), s is
 * Room's getTotalChangedRows, the others WorkManager's WorkTypeConverters.
 */
public final class w03 {
    /** Updater.set: runs the setter on the node being built. */
    public static void C(ef setter, sk1 composer, Object value) {
        setter.set(composer.currentNode(), value);
    }

    /** Updater.init with the key-hash applier: nothing to do on a plain node. */
    public static void B(sk1 composer, h9 applier) {
    }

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
