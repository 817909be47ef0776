/*
 * Describes a shadow by shape, elevation and color: d creates a ShadowModifierNode carrying those
 * values, g copies them onto an existing node, and equals and hashCode decide whether two
 * descriptions match.
 */
package unnamed;

import android.graphics.Paint;

final class ShadowNodeElement extends bs2 {
    public final u94 shape;
    public final float elevation;
    public final long color;
    public ShadowNodeElement(u94 shape, float elevation, long color) {
        this.shape = shape;
        this.elevation = elevation;
        this.color = color;
    }

    @Override
    public vr2 d() {
        ShadowModifierNode node = new ShadowModifierNode();
        node.shape = shape;
        node.elevation = elevation;
        node.color = color;
        return node;
    }

    @Override
    public boolean equals(Object obj) {
        var other = (ShadowNodeElement) (obj instanceof ShadowNodeElement ? obj : null);

        // Colors are compared through ColorComparison.matches rather than with ==.
        return other != null &&
                t22.r(shape, other.shape) &&
                elevation == other.elevation &&
                ColorComparison.matches(color, other.color);
    }

    @Override
    public void g(vr2 node) {
        ShadowModifierNode shadow = (ShadowModifierNode) node;
        shadow.shape = shape;
        shadow.elevation = elevation;
        shadow.color = color;
        // The holder and its Paint are created on the first update only and reused afterwards;
        // invalidate runs on every update.
        if (shadow.holder == null) {
            shadow.holder = ba.g();
            shadow.paint = (Paint) shadow.holder.l;
        }
        shadow.invalidate();
    }

    @Override
    public int hashCode() {
        // Combines color, elevation and the shape's hash, the same three fields equals compares.
        return Long.hashCode(color) + DataClassHelpers.hashWithFloat(elevation, shape.hashCode() * 31, 31);
    }
}
