package unnamed;

import android.net.NetworkRequest;

/** Stands in for WorkManager's NetworkRequestCompat: the platform request a constraint carries. */
public final class NetworkRequestHolder {
    public static final String TAG = "NetworkRequestCompat";

    public final NetworkRequest request;

    public NetworkRequestHolder(NetworkRequest request) {
        this.request = request;
    }
}
