/*
 * Builds Android Handlers that deliver to a caller-supplied callback, either on the calling
 * thread's looper or on a given looper wrapped in jo4.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory {
    public static final HandlerFactory INSTANCE = new HandlerFactory();

    /** A Handler on the current thread's looper (Media3's Util.createHandlerForCurrentLooper). */
    public static Handler create(Handler.Callback callback) {
        // Looper.myLooper() is null on a thread that has no prepared looper, so call this from a
        // looper thread.
        return new Handler(Looper.myLooper(), callback);
    }

    public final jo4 newHandlerWrapper(Looper looper, Handler.Callback callback) {
        return new jo4(new Handler(looper, callback));
    }
}
