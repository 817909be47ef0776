package unnamed;

import android.graphics.Paint;

/**
 * Stands in for Compose's Paint() factory and AndroidPaint as the copy of Compose's Painter uses them
 * (PaintFactory.create, DrawPaint), with the types it names beside: ColorFilter (TintFilter, over an Android
 * ColorFilter), LayoutDirection (LayoutDirectionKind) and the layer's Rect (LayerBounds, made by
 * BoundsFactory.fromOffsetAndSize from packed offset and size).
 */
public final class PaintFactory {
    private PaintFactory() {
    }

    public static DrawPaint create() {
        return new AndroidDrawPaint();
    }

    static final class AndroidDrawPaint implements DrawPaint {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void setAlpha(float alpha) {
            paint.setAlpha(Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f));
        }

        @Override
        public void setColorFilter(TintFilter filter) {
            paint.setColorFilter(filter == null ? null : filter.filter);
        }
    }
}

final class TintFilter {
    final android.graphics.ColorFilter filter;

    TintFilter(android.graphics.ColorFilter filter) {
        this.filter = filter;
    }
}

enum LayoutDirectionKind {
    Ltr,
    Rtl
}

final class LayerBounds {
    final float left;
    final float top;
    final float right;
    final float bottom;

    LayerBounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}

final class BoundsFactory {
    private BoundsFactory() {
    }

    static LayerBounds fromOffsetAndSize(long offset, long size) {
        float left = DrawingScope.x(offset);
        float top = DrawingScope.y(offset);
        return new LayerBounds(left, top, left + DrawingScope.x(size), top + DrawingScope.y(size));
    }
}
