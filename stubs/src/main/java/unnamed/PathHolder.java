package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/** Stands in for Compose's AndroidPath: the platform path, a scratch rectangle, op and reset. */
public final class PathHolder {
    public final Path path = new Path();
    public RectF rect;

    /** op 0..4 are Compose's PathOperation order, the same as android.graphics.Path.Op's. */
    public boolean combine(PathHolder first, PathHolder second, int op) {
        return path.op(first.path, second.path, Path.Op.values()[op]);
    }

    public void reset() {
        path.reset();
    }

    /** 0 is NonZero, 1 EvenOdd. */
    public void setFillType(int fillType) {
        path.setFillType(fillType == 1 ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
    }

    /** addPath(path) onto target. */
    public static void addPath(PathHolder target, PathHolder path) {
        target.path.addPath(path.path);
    }
}
