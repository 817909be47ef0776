package unnamed;

import android.view.ViewConfiguration;

/** Stands in for Compose foundation's TapIndicationDelay (named ha0): the wait before a press is shown. */
public final class ha0 {
    public static final long a = ViewConfiguration.getTapTimeout();
}
