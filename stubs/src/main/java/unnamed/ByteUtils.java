package unnamed;

import androidx.work.Data;

/** Stands in for WorkManager's Data.fromByteArray (invented name). */
public final class ByteUtils {
    public static Data toData(byte[] bytes) {
        return Data.fromByteArray(bytes);
    }
}
