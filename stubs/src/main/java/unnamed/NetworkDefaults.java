package unnamed;

import android.net.NetworkCapabilities;

/** Stands in for WorkManager's default capabilities of a new NetworkRequest.Builder. */
public final class NetworkDefaults {
    public static final int[] DEFAULT_CAPABILITIES = {
            NetworkCapabilities.NET_CAPABILITY_INTERNET,
            NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED,
            NetworkCapabilities.NET_CAPABILITY_TRUSTED,
    };
}
