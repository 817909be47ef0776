package unnamed;

import android.graphics.Paint;
import android.view.View;

/**
 * Stands in for Compose's Modifier.Node (vr2, as its callers name it): a node of a modifier element, drawn and measured
 * through the View it is attached to (owner); invalidate is invalidateDraw (x3.J), ya5.D invalidateMeasurement.
 */
abstract class vr2 {
    public View owner;

    public void invalidate() {
        if (owner != null) owner.invalidate();
    }
}

/** Stands in for Compose's ModifierNodeElement (bs2, as its callers name it): d() creates its node, g(node) updates it. */
abstract class bs2 extends ModifierChain {
    public abstract vr2 d();

    public abstract void g(vr2 node);
}

/** Stands in for invalidateMeasurement (ya5.D, as its callers name it). */
final class ya5 {
    static void D(vr2 node) {
        if (node.owner != null) node.owner.requestLayout();
    }
}

/** Stands in for Compose's PainterNode (x73, as its callers name it): painter, sizeToIntrinsics, alignment, contentScale, alpha, colorFilter. */
final class x73 extends vr2 {
    Painter x;
    boolean y;
    mq z;
    ContentScale A;
    float B;
    TintFilter C;
}

/** Stands in for the shadow-drawing node ShadowNodeElement makes: shape, elevation, colour and its paint. */
final class ShadowModifierNode extends vr2 {
    u94 shape;
    float elevation;
    long color;
    xb holder;
    Paint paint;
}

/** Stands in for Compose's Shape (u94, as its callers name it); wx3 is the implementation. */
interface u94 {
}

/** Stands in for the node NodeFactory makes: its key (z) and the node it delegates to (T0 is delegate). */
final class NodeImpl extends vr2 {
    ScrollHandler z;
    vr2 delegate;

    void T0(vr2 node) {
        delegate = node;
    }
}

/** Stands in for the delegated node NodeFactory makes, holding its callback (x). */
final class NodeState extends vr2 {
    yy x;
}

/** Stands in for the callback lambda class yy (kind, captured node); only named. */
final class yy {
    yy(int kind, Object captured) {
    }
}

/** Stands in for the key type NodeFactory is keyed by; only named. */
interface ScrollHandler {
}
