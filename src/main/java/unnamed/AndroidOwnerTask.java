package unnamed;

import android.os.Trace;
import android.view.MotionEvent;
import kotlin.jvm.functions.Function0;

public final class AndroidOwnerTask implements Runnable {
    public final int kind;
    public final o9 owner;

    public AndroidOwnerTask(o9 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        o9 owner = this.owner;
        switch (kind) {
            case 0:
                xh queue = owner.r;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                // Callbacks are taken from the end, so the newest one runs first; the emptiness
                // check is repeated, so callbacks added meanwhile are drained too.
                while (!queue.isEmpty()) {
                    try {
                        ((Function0) queue.removeLast()).invoke();
                    } catch (Throwable th) {
                        // Ends the trace section before rethrowing, so begin and end stay paired
                        // when a callback fails.
                        Trace.endSection();
                        throw th;
                    }
                }
                Trace.endSection();
                return;
            case 1:
                owner.M0 = false;
                MotionEvent motionEvent = owner.E0;
                motionEvent.getClass();
                if (motionEvent.getActionMasked() == 10) {
                    owner.I(motionEvent);
                    return;
                } else {
                    g21.m("The ACTION_HOVER_EXIT event was not cleared.");
                    return;
                }
            default:
                o9.j(owner.getRoot());
                return;
        }
    }
}
