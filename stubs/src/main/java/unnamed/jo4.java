package unnamed;

import android.os.Handler;

/** Stands in for Media3's SystemHandlerWrapper: holds the Handler it wraps. */
public final class jo4 {
    public final Handler handler;

    public jo4(Handler handler) {
        this.handler = handler;
    }
}
