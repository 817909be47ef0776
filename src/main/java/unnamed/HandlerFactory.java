package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static final HandlerFactory INSTANCE = new HandlerFactory();

    /**
     * Every call creates a new Handler for the given looper and callback.
     */
    public final jo4 newHandlerWrapper(Looper looper, Handler.Callback callback) {
        return new jo4(new Handler(looper, callback));
    }
}
