/*
 * A vector path node that rebuilds its path from path data when marked dirty, optionally trims it,
 * and then draws it with a fill brush, a stroke brush, or both. Trimming uses a lazily created
 * path measure. It writes into a separate render path, so the source path is never changed. The
 * render path is the source path itself whenever no trim applies. The stroke style is cached and
 * recreated only when the style flag is set.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class VectorPathNode extends qf5 {
    public wv fillBrush;
    public float strokeWidth;
    public wv strokeBrush;
    public StrokeStyle strokeStyle;
    /**
     * Set when the path data changes. The next draw then rebuilds the source path and re-trims it.
     */
    public boolean isDirty = true;
    public boolean stylesDirty = true;
    public final PathHolder sourcePath;
    public float trimPathStart;
    public float trimPathOffset;
    /**
     * Requests a re-trim without rebuilding the source path, for when only the trim values
     * changed.
     */
    public boolean needsTrimUpdate;
    public PathHolder renderPath;
    public List pathData = CollectionsKt.emptyList();
    public float fillAlpha = 1.0f;
    public float strokeAlpha = 1.0f;
    public int strokeCap = 0;
    public int strokeJoin = 0;
    public float strokeMiter = 4.0f;
    public float trimPathEnd = 1.0f;
    public PathHolder trimmedPath;
    /**
     * Created on first use without synchronization, so it must only be touched from a single
     * thread.
     */
    public final LazyValue pathMeasure = Lazies.create(kotlin.LazyThreadSafetyMode.NONE, PathDefaults.measureInitializer);

    public VectorPathNode() {
        int defaultFillType = VectorDefaults.fillType;
        PathHolder path = PathFactory.createPath();
        this.sourcePath = path;
        this.renderPath = path;
    }

    public final void updateTrimmedPath() {
        int fillType;
        // With no trim in effect, the render path simply aliases the source path and no measuring
        // is done.
        if (this.trimPathStart == 0.0f && this.trimPathEnd == 1.0f) {
            this.renderPath = this.sourcePath;
            return;
        }
        // The first trim allocates a separate render path so the source path is not overwritten.
        // Later trims rewind that path for reuse and keep its even-odd or winding fill type.
        if (this.renderPath == this.sourcePath) {
            this.renderPath = PathFactory.createPath();
        } else {
            if (this.renderPath.path.getFillType() == Path.FillType.EVEN_ODD) {
                fillType = 1;
            } else {
                fillType = 0;
            }
            this.renderPath.path.rewind();
            this.renderPath.setFillType(fillType);
        }
        LazyValue measure = this.pathMeasure;
        ((PathMeasureHolder) measure.getValue()).measure.setPath(this.sourcePath.path, false);
        float length = ((PathMeasureHolder) measure.getValue()).measure.getLength();
        // The offset shifts both ends and the modulo wraps them into 0 to 1. For example, start
        // 0.5, end 0.9 and offset 0.3 give 0.8 and 0.2 of the length, so start exceeds end.
        float start = ((this.trimPathStart + this.trimPathOffset) % 1.0f) * length;
        float end = ((this.trimPathEnd + this.trimPathOffset) % 1.0f) * length;
        if (start > end) {
            // The trimmed range wraps past the end of the path, so it is built from two segments.
            PathHolder segment = this.trimmedPath;
            if (segment == null) {
                segment = PathFactory.createPath();
                this.trimmedPath = segment;
            }
            // The scratch path is reset before each segment, so the tail piece does not carry over
            // into the head piece.
            segment.reset();
            ((PathMeasureHolder) measure.getValue()).getSegment(start, length, segment);
            PathHolder.addPath(this.renderPath, segment);
            segment.reset();
            ((PathMeasureHolder) measure.getValue()).getSegment(0.0f, end, segment);
            PathHolder.addPath(this.renderPath, segment);
            return;
        }
        ((PathMeasureHolder) measure.getValue()).getSegment(start, end, this.renderPath);
    }

    @Override
    public final String toString() {
        return this.sourcePath.toString();
    }

    @Override
    public final void a(DrawingScope scope) {
        StrokeStyle style;
        // A dirty node rebuilds its source path from the path data and then re-trims. Otherwise it
        // re-trims only when that was requested.
        if (this.isDirty) {
            PathNodeUtils.addPathNodes(this.pathData, this.sourcePath);
            updateTrimmedPath();
        } else if (this.needsTrimUpdate) {
            updateTrimmedPath();
        }
        // Both flags are cleared after every draw, so the work above is done at most once per
        // change.
        this.isDirty = false;
        this.needsTrimUpdate = false;
        wv brush = this.fillBrush;
        if (brush != null) {
            DrawingScope.drawPath(scope, this.renderPath, brush, this.fillAlpha, null, 56);
        }
        wv stroke = this.strokeBrush;
        if (stroke != null) {
            // The stroke style is rebuilt when the style values changed or none exists yet, and is
            // reused otherwise.
            if (this.stylesDirty || (style = this.strokeStyle) == null) {
                style = new StrokeStyle(this.strokeWidth, this.strokeMiter, this.strokeCap, this.strokeJoin, 16);
                this.strokeStyle = style;
                this.stylesDirty = false;
            }
            DrawingScope.drawPath(scope, this.renderPath, stroke, this.strokeAlpha, style, 48);
        }
    }
}
