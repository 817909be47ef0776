package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import java.util.List;

/**
 * Stands in for the Compose vector pieces VectorPathNode (PathComponent) uses: the vector node base (qf5, a is
 * draw), AndroidPathMeasure (PathMeasureHolder, made by PathDefaults.measureInitializer), DefaultFillType
 * (VectorDefaults) and List<PathNode>.toPath (PathNodeUtils.addPathNodes, for the node types the tree has).
 */
abstract class qf5 {
    abstract void a(DrawingScope scope);
}

final class PathMeasureHolder {
    final PathMeasure measure = new PathMeasure();

    /** getSegment(start, stop, destination, startWithMoveTo = true). */
    boolean getSegment(float start, float stop, PathHolder destination) {
        return measure.getSegment(start, stop, destination.path, true);
    }
}

final class PathDefaults {
    static final kotlin.jvm.functions.Function0<PathMeasureHolder> measureInitializer = PathMeasureHolder::new;
}

final class VectorDefaults {
    static final int fillType = 0;
}

final class PathNodeUtils {
    static void addPathNodes(List nodes, PathHolder target) {
        Path path = target.path;
        Path.FillType fillType = path.getFillType();
        path.rewind();
        path.setFillType(fillType);
        float x = 0f, y = 0f, ctrlX = 0f, ctrlY = 0f;
        boolean afterCurve = false;
        for (Object node : nodes) {
            if (node instanceof QuadTo) {
                QuadTo quad = (QuadTo) node;
                path.quadTo(quad.x1, quad.y1, quad.x2, quad.y2);
                ctrlX = quad.x1;
                ctrlY = quad.y1;
                x = quad.x2;
                y = quad.y2;
            } else if (node instanceof RelativeReflectiveCurveTo) {
                RelativeReflectiveCurveTo curve = (RelativeReflectiveCurveTo) node;
                path.rCubicTo(afterCurve ? x - ctrlX : 0f, afterCurve ? y - ctrlY : 0f, curve.dx1, curve.dy1, curve.dx2, curve.dy2);
                ctrlX = x + curve.dx1;
                ctrlY = y + curve.dy1;
                x += curve.dx2;
                y += curve.dy2;
            }
            afterCurve = ((ja3) node).isCurve;
        }
    }
}
