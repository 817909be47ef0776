package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/** Stands in for Compose's AndroidPath under the name PathWrapper: the Android Path and the arc bounds it keeps. */
public final class PathWrapper {
    public final Path path = new Path();
    public RectF bounds;
}
