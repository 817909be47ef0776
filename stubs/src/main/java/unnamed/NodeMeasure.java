package unnamed;

import android.view.View;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's LayoutModifier measuring (Modifier.layout { measurable, constraints -> }):
 * when a node's chain holds a ModifierChain.LayoutFn, its view measures through the lambda (the
 * measurable is the view's own content), takes the size the lambda lays out, and is shifted where
 * its placement block places it. It is also the placement scope (place).
 */
final class NodeMeasure implements LayoutMeasureScope, MeasurableNode {
    interface Measure {
        void measure(int widthSpec, int heightSpec);
    }

    private final View view;
    private final Measure content;
    private int width, height, x, y;
    private Function1 placement;

    private NodeMeasure(View view, Measure content) {
        this.view = view;
        this.content = content;
    }

    /** Measures view through its node's layout lambda; false when the node has none. */
    static boolean run(View view, UiNode node, int widthSpec, int heightSpec, Measure content, Measure setSize) {
        ModifierChain.LayoutFn fn = node.modifier.find(ModifierChain.LayoutFn.class);
        if (fn == null) return false;
        NodeMeasure m = new NodeMeasure(view, content);
        fn.measure.invoke(m, m, new LayoutConstraints(LayoutConstraints.pack(max(widthSpec), max(heightSpec))));
        setSize.measure(m.width, m.height);
        if (m.placement != null) m.placement.invoke(m);
        view.setTranslationX(m.x);
        view.setTranslationY(m.y);
        return true;
    }

    private static int max(int spec) {
        return View.MeasureSpec.getMode(spec) == View.MeasureSpec.UNSPECIFIED ? LayoutConstraints.INFINITY : View.MeasureSpec.getSize(spec);
    }

    private static int spec(int max) {
        return max == LayoutConstraints.INFINITY ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                : View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST);
    }

    @Override
    public int roundToPx(float dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    @Override
    public MeasuredPlaceable measure(long constraints) {
        content.measure(spec((int) (constraints >> 32)), spec((int) constraints));
        return new MeasuredPlaceable(view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Override
    public Object layout(int width, int height, Map alignmentLines, Function1 placement) {
        this.width = width;
        this.height = height;
        this.placement = placement;
        return this;
    }

    /** Placeable.place(x, y) in the placement block. */
    void place(MeasuredPlaceable placeable, int x, int y) {
        this.x = x;
        this.y = y;
    }
}
