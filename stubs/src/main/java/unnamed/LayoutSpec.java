package unnamed;

import android.view.Gravity;

/**
 * Stands in for Compose's measure policies (Box, Row, Column), arrangements and alignments under
 * every name the screens declare them with: one layout kind, the main-axis arrangement (spacing and
 * placement) and the cross-axis or box alignment, read by ComposeHostView.
 */
public class LayoutSpec implements xm2, sc0, fy3, MeasureRule, LayoutPolicy, RowPolicy, ColumnPolicy,
        RowMeasurePolicy, ColumnMeasurePolicy {
    final int kind;
    final Arrangement arrangement;
    final Alignment alignment;

    LayoutSpec(int kind, Object arrangement, Object alignment) {
        this.kind = kind;
        this.arrangement = arrangement instanceof Arrangement ? (Arrangement) arrangement : Arrangement.START;
        this.alignment = alignment instanceof Alignment ? (Alignment) alignment : Alignment.TOP_START;
    }

    static LayoutSpec box(Object alignment) {
        return new LayoutSpec(UiNode.BOX, null, alignment);
    }

    static LayoutSpec row(Object arrangement, Object alignment) {
        return new LayoutSpec(UiNode.ROW, arrangement, alignment);
    }

    static LayoutSpec column(Object arrangement, Object alignment) {
        return new LayoutSpec(UiNode.COLUMN, arrangement, alignment);
    }

    /** An alignment: an Android gravity (one axis or both). */
    public static class Alignment implements lq, kq, mq, VerticalAlign, RowAlignment, HorizontalAlign, BoxAlignment {
        static final Alignment TOP_START = new Alignment(Gravity.TOP | Gravity.START);
        final int gravity;

        Alignment(int gravity) {
            this.gravity = gravity;
        }
    }

    /** An arrangement: the space between children and where the children sit on the main axis. */
    public static class Arrangement implements VerticalArrangement {
        static final Arrangement START = new Arrangement(0f, 0);
        final float spacing;
        final int gravity;

        public Arrangement(float spacing, int gravity) {
            this.spacing = spacing;
            this.gravity = gravity;
        }
    }
}
