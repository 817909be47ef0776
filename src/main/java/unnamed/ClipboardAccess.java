/*
 * Supplies the platform ClipboardManager for a Context, looking the service up on the first
 * request and caching it for later calls.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;

/** Clipboard access backed by {@code ClipboardManager}. */
public final class ClipboardAccess implements ClipboardProvider {

    public final Context context;
    public ClipboardManager clipboardManager;

    public ClipboardAccess(Context context) {
        this.context = context;
    }

    public final ClipboardManager getClipboardManager() {
        ClipboardManager clipboardManager = this.clipboardManager;
        if (clipboardManager == null) {
            Object systemService = context.getSystemService("clipboard");
            // getClass() throws NullPointerException here if the lookup returned null, before the
            // cast is reached.
            systemService.getClass();
            clipboardManager = (ClipboardManager) systemService;
            this.clipboardManager = clipboardManager;
        }
        return clipboardManager;
    }
}
