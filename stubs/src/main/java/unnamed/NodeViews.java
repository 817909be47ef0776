/*
 * Shows a UiNode tree as Android Views in place of Compose's own layout and drawing. viewOf
 * creates or reuses the view kept on each node. apply maps the node's modifier chain onto the
 * view's properties and background. params maps a child's modifiers and its parent's policy onto
 * layout params. The view classes then measure through NodeMeasure or the aspect ratio.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import java.util.List;

/**
 * Stands in for Compose's layout and drawing: shows a UiNode tree as Android Views (Box as a
 * FrameLayout, Row/Column as a LinearLayout, lazy lists in a scroll view, Text as a TextView, images
 * as their loaded bitmap or a plain placeholder shape, icons as placeholder shapes), with the modifier
 * chain applied (size, padding, background, border, alpha, scale, offset, click, focus). Views are
 * kept per node, so focus survives a new pass.
 */
final class NodeViews {
    private NodeViews() {
    }

    interface Holder {
        UiNode node();
    }

    static UiNode nodeOf(View v) {
        return v instanceof Holder ? ((Holder) v).node() : null;
    }

    /** Puts the views of node's children into group, in order, reusing the views already there. */
    static void syncChildren(ViewGroup group, UiNode node) {
        List<UiNode> kids = node.children;
        for (int i = 0; i < kids.size(); i++) {
            UiNode kid = kids.get(i);
            View v = viewOf(kid, group.getContext());
            ViewGroup.LayoutParams lp = params(node, kid, i, group.getResources().getDisplayMetrics().density);
            if (group.getChildCount() > i && group.getChildAt(i) == v) {
                v.setLayoutParams(lp);
                continue;
            }
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            group.addView(v, i, lp);
        }
        while (group.getChildCount() > kids.size()) group.removeViewAt(group.getChildCount() - 1);
    }

    static View viewOf(UiNode n, Context ctx) {
        if (n.kind == UiNode.VIEW) return embedding(n, ctx);
        View v = n.view;
        if (v == null || nodeOf(v) != n || kindOf(v) != viewKind(n)) {
            v = create(n, ctx);
            n.view = v;
        }
        apply(n, v);
        if (v instanceof ScrollBox) syncChildren(((ScrollBox) v).inner(), n);
        else if (v instanceof ViewGroup) syncChildren((ViewGroup) v, n);
        return v;
    }

    /** An AndroidView node: a frame holding the node's own view, filling it. */
    private static View embedding(UiNode n, Context ctx) {
        if (!(n.view instanceof Frame) || nodeOf(n.view) != n) n.view = new Frame(ctx, n);
        Frame frame = (Frame) n.view;
        apply(n, frame);
        if (frame.getChildCount() != 1 || frame.getChildAt(0) != n.embedded) {
            frame.removeAllViews();
            if (n.embedded.getParent() instanceof ViewGroup) ((ViewGroup) n.embedded.getParent()).removeView(n.embedded);
            frame.addView(n.embedded, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return frame;
    }

    private static int viewKind(UiNode n) {
        // A column with verticalScroll shows in a scroll view, as a lazy column does.
        if (n.kind == UiNode.COLUMN && n.modifier.find(ModifierChain.VerticalScroll.class) != null) return UiNode.LAZY_COLUMN;
        return n.kind == UiNode.SPACER || n.kind == UiNode.PROGRESS ? UiNode.IMAGE : n.kind;
    }

    private static int kindOf(View v) {
        if (v instanceof Frame) return UiNode.BOX;
        if (v instanceof Linear) return ((Linear) v).getOrientation() == LinearLayout.HORIZONTAL ? UiNode.ROW : UiNode.COLUMN;
        if (v instanceof HScroll) return UiNode.LAZY_ROW;
        if (v instanceof VScroll) return UiNode.LAZY_COLUMN;
        if (v instanceof Text) return UiNode.TEXT;
        return UiNode.IMAGE;
    }

    private static View create(UiNode n, Context ctx) {
        switch (viewKind(n)) {
            case UiNode.ROW:
                return new Linear(ctx, n, LinearLayout.HORIZONTAL);
            case UiNode.COLUMN:
                return new Linear(ctx, n, LinearLayout.VERTICAL);
            case UiNode.LAZY_ROW:
                return new HScroll(ctx, n);
            case UiNode.LAZY_COLUMN:
                return new VScroll(ctx, n);
            case UiNode.TEXT:
                return new Text(ctx, n);
            case UiNode.BOX:
                return new Frame(ctx, n);
            default:
                return new Plain(ctx, n);
        }
    }

    /** The value of a packed TextUnit (sp or em as a float; 0 when unspecified). */
    static float textUnit(long packed) {
        return (packed & 0xff00000000L) == 0 ? 0f : Float.intBitsToFloat((int) packed);
    }

    static int argb(long color, int fallback) {
        if (color == zb0.g) return fallback;
        // Only colours whose low six bits are zero, the sRGB packing, are read, taking the ARGB
        // from the high 32 bits; Compose converts colours in other colour spaces, but here they
        // get the fallback.
        if ((color & 0x3fL) == 0) return (int) (color >>> 32);
        return fallback;
    }

    private static float cornerRadius(Object shape, float density) {
        if (shape instanceof wx3) {
            wx3 s = (wx3) shape;
            // Any positive percent gives a radius large enough to round the view fully, whatever
            // the percent, where Compose takes that percent of the shape's size.
            return s.percent > 0 ? 10000f : s.radius * density;
        }
        return 0f;
    }

    private static void apply(UiNode n, View v) {
        float d = v.getResources().getDisplayMetrics().density;
        ModifierChain.Background bg = null;
        ModifierChain.Border border = null;
        Object clip = null;
        float alpha = 1f, sx = 1f, sy = 1f, tx = 0f, ty = 0f, z = 0f, elevation = 0f;
        float[] pad = new float[4];
        boolean inner = false, focusable = false;
        ModifierChain.Click click = null;
        java.util.ArrayList<kotlin.jvm.functions.Function1> drawn = new java.util.ArrayList<>();
        for (Object e : n.modifier.elements()) {
            if (e instanceof ModifierChain.Padding && inner) {
                ModifierChain.Padding p = (ModifierChain.Padding) e;
                pad[0] += p.start;
                pad[1] += p.top;
                pad[2] += p.end;
                pad[3] += p.bottom;
            } else if (e instanceof ModifierChain.Background) {
                // Only the first background is kept, and the border below likewise, where Compose
                // draws every background and border in the chain in order.
                if (bg == null) bg = (ModifierChain.Background) e;
                inner = true;
            } else if (e instanceof ModifierChain.Border) {
                if (border == null) border = (ModifierChain.Border) e;
                inner = true;
            } else if (e instanceof ModifierChain.Clip) {
                clip = ((ModifierChain.Clip) e).shape;
                inner = true;
            } else if (e instanceof ModifierChain.VerticalScroll) {
                // The padding after verticalScroll is the scrolled content's: it scrolls, unclipped.
                inner = true;
                if (v instanceof ViewGroup) ((ViewGroup) v).setClipToPadding(false);
            } else if (e instanceof ModifierChain.Layer) {
                ModifierChain.Layer l = (ModifierChain.Layer) e;
                alpha *= l.alpha;
                sx *= l.scaleX;
                sy *= l.scaleY;
            } else if (e instanceof ModifierChain.LayerFn) {
                LayerScope l = new LayerScope();
                ((ModifierChain.LayerFn) e).block.invoke(l);
                alpha *= l.alpha;
                sx *= l.scaleX;
                sy *= l.scaleY;
                elevation += l.elevation * d;
            } else if (e instanceof ModifierChain.Offset) {
                tx += ((ModifierChain.Offset) e).x * d;
                ty += ((ModifierChain.Offset) e).y * d;
            } else if (e instanceof ModifierChain.DrawBehind) {
                drawn.add(((ModifierChain.DrawBehind) e).block);
            } else if (e instanceof ModifierChain.ZIndex) {
                z = ((ModifierChain.ZIndex) e).z;
            } else if (e instanceof ModifierChain.Click) {
                if (click == null) click = (ModifierChain.Click) e;
                focusable = true;
                inner = true;
            } else if (e instanceof ModifierChain.FocusTarget) {
                ig1 r = ((ModifierChain.FocusTarget) e).requester;
                if (r != null) r.view = v;
            }
        }
        v.setPadding(Math.round(pad[0] * d), Math.round(pad[1] * d), Math.round(pad[2] * d), Math.round(pad[3] * d));
        v.setAlpha(alpha);
        v.setScaleX(sx);
        v.setScaleY(sy);
        v.setTranslationX(tx);
        v.setTranslationY(ty);
        v.setElevation(elevation);
        v.setTranslationZ(z);
        Object shape = clip != null ? clip : bg != null ? bg.shape : border != null ? border.shape : null;
        GradientDrawable drawable = null;
        if (bg != null || border != null || n.kind == UiNode.IMAGE || n.kind == UiNode.PROGRESS) {
            drawable = new GradientDrawable();
            drawable.setCornerRadius(cornerRadius(shape, d));
            int fill = bg != null ? argb(bg.color, 0) : 0;
            // An image with no background shows a placeholder fill, oval for ux1 images, instead
            // of the painter Compose would draw; a String image shows its bitmap once loaded.
            if (n.kind == UiNode.IMAGE && bg == null) fill = n.image instanceof ux1 ? argb(n.color, 0xB3FFFFFF) : 0xFF3A3F4A;
            if (n.kind == UiNode.IMAGE && n.image instanceof ux1) drawable.setShape(GradientDrawable.OVAL);
            // Progress shows as a plain ring stroke in its colour, not as Compose's indicator
            // drawing.
            if (n.kind == UiNode.PROGRESS) {
                drawable.setShape(GradientDrawable.OVAL);
                drawable.setStroke(Math.round(4 * d), argb(n.color, 0xFFFFFFFF));
            }
            drawable.setColor(fill);
            if (border != null && border.width > 0) drawable.setStroke(Math.max(1, Math.round(border.width * d)), argb(border.color, 0));
        }
        android.graphics.drawable.Drawable shown = drawable;
        if (n.kind == UiNode.IMAGE && n.image instanceof String) {
            if (!n.image.equals(n.requested)) ImageLoads.load(v.getContext(), n, (String) n.image);
            if (n.bitmap != null) shown = new android.graphics.drawable.BitmapDrawable(v.getResources(), n.bitmap);
        }
        v.setBackground(drawn.isEmpty() ? shown : new Drawn(shown, drawn));
        v.setClipToOutline(clip != null);
        final ModifierChain.Click onClick = click;
        final UiNode node = n;
        v.setFocusable(focusable || n.modifier.find(ModifierChain.FocusTarget.class) != null && focusable);
        // After the listener, which makes any view clickable.
        v.setOnClickListener(click != null && click.onClick != null
                ? view -> {
                    if (onClick.enabled) onClick.onClick.invoke();
                }
                : null);
        v.setClickable(click != null && click.onClick != null);
        v.setOnFocusChangeListener((view, has) -> {
            for (Object e : node.modifier.elements()) {
                if (e instanceof ModifierChain.Click && ((ModifierChain.Click) e).interactions instanceof dv2) {
                    ((dv2) ((ModifierChain.Click) e).interactions).focus(has);
                }
                if (e instanceof ModifierChain.FocusChanged) ((ModifierChain.FocusChanged) e).handler.invoke(has);
            }
        });
        if (v instanceof Linear) {
            LayoutSpec p = n.policy;
            ((Linear) v).setGravity(p == null ? 0 : p.arrangement.gravity);
        }
        if (v instanceof Text) {
            Text t = (Text) v;
            t.setText(n.text);
            t.setTextColor(argb(n.color, 0xFFFFFFFF));
            float sp = textUnit(n.fontSize);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp > 0 ? sp : 14f);
            // Only two weights are shown: 600 and above is bold and anything lower is normal,
            // where Compose can use any font weight.
            t.setTypeface(n.monospace ? Typeface.MONOSPACE : Typeface.DEFAULT, n.fontWeight >= 600 ? Typeface.BOLD : Typeface.NORMAL);
            t.setMaxLines(n.maxLines);
            t.setEllipsize(n.maxLines == Integer.MAX_VALUE ? null : TextUtils.TruncateAt.END);
            t.setGravity(n.textAlign);
            if (n.stroke != null) n.stroke.apply(t.getPaint());
            else t.getPaint().setStyle(android.graphics.Paint.Style.FILL);
        }
    }

    /** An image node's bitmap has come: its view shows it. */
    static void loaded(UiNode n) {
        if (n.view != null && nodeOf(n.view) == n) apply(n, n.view);
    }

    /** Layout params of child (the index-th child of parent) from its modifiers and the parent's policy. */
    private static ViewGroup.LayoutParams params(UiNode parent, UiNode child, int index, float d) {
        int w = ViewGroup.LayoutParams.WRAP_CONTENT, h = ViewGroup.LayoutParams.WRAP_CONTENT;
        boolean wSet = false, hSet = false, inner = false;
        float[] m = new float[4];
        float weight = 0f;
        Object align = null;
        for (Object e : child.modifier.elements()) {
            if (e instanceof ModifierChain.Size) {
                ModifierChain.Size s = (ModifierChain.Size) e;
                if (!wSet && !Float.isNaN(s.width)) {
                    w = Math.round(s.width * d);
                    wSet = true;
                }
                if (!hSet && !Float.isNaN(s.height)) {
                    h = Math.round(s.height * d);
                    hSet = true;
                }
            } else if (e instanceof ModifierChain.Fill) {
                ModifierChain.Fill f = (ModifierChain.Fill) e;
                if (!wSet && f.width > 0) {
                    w = ViewGroup.LayoutParams.MATCH_PARENT;
                    wSet = true;
                }
                if (!hSet && f.height > 0) {
                    h = ViewGroup.LayoutParams.MATCH_PARENT;
                    hSet = true;
                }
            } else if (e instanceof ModifierChain.Padding && !inner) {
                ModifierChain.Padding p = (ModifierChain.Padding) e;
                m[0] += p.start;
                m[1] += p.top;
                m[2] += p.end;
                m[3] += p.bottom;
            } else if (e instanceof ModifierChain.Background || e instanceof ModifierChain.Border
                    || e instanceof ModifierChain.Clip || e instanceof ModifierChain.Click
                    || e instanceof ModifierChain.VerticalScroll) {
                inner = true;
            } else if (e instanceof ModifierChain.Weight) {
                weight = ((ModifierChain.Weight) e).weight;
            } else if (e instanceof ModifierChain.Align) {
                align = ((ModifierChain.Align) e).alignment;
            }
        }
        if (child.kind == UiNode.IMAGE && child.image instanceof ux1) {
            if (!wSet) w = Math.round(24 * d);
            if (!hSet) h = Math.round(24 * d);
        } else if (child.kind == UiNode.PROGRESS) {
            if (!wSet) w = Math.round(40 * d);
            if (!hSet) h = Math.round(40 * d);
        }
        LayoutSpec policy = parent.policy;
        ViewGroup.MarginLayoutParams lp;
        int kind = parent.kind;
        if (kind == UiNode.ROW || kind == UiNode.COLUMN || kind == UiNode.LAZY_ROW || kind == UiNode.LAZY_COLUMN) {
            boolean row = kind == UiNode.ROW || kind == UiNode.LAZY_ROW;
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(w, h, weight);
            if (weight > 0) {
                if (row) ll.width = 0;
                else ll.height = 0;
            }
            Object a = align != null ? align : policy == null ? null : policy.alignment;
            if (a instanceof LayoutSpec.Alignment) ll.gravity = ((LayoutSpec.Alignment) a).gravity;
            float gap = policy == null || index == 0 ? 0f : policy.arrangement.spacing;
            if (row) m[0] += gap;
            else m[1] += gap;
            lp = ll;
        } else {
            FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(w, h);
            Object a = align != null ? align : policy == null ? null : policy.alignment;
            fl.gravity = a instanceof LayoutSpec.Alignment ? ((LayoutSpec.Alignment) a).gravity : Gravity.TOP | Gravity.START;
            lp = fl;
        }
        lp.setMargins(Math.round(m[0] * d), Math.round(m[1] * d), Math.round(m[2] * d), Math.round(m[3] * d));
        return lp;
    }

    /** Applies aspectRatio: the free side follows the other. */
    static int[] aspect(UiNode n, int wSpec, int hSpec) {
        ModifierChain.Aspect a = n.modifier.find(ModifierChain.Aspect.class);
        // The ratio applies only when one side's spec is EXACTLY; otherwise the view measures as
        // usual, where Compose's aspectRatio also fits the ratio within bounded constraints.
        if (a == null || a.ratio <= 0) return null;
        if (View.MeasureSpec.getMode(wSpec) == View.MeasureSpec.EXACTLY) {
            int hh = Math.round(View.MeasureSpec.getSize(wSpec) / a.ratio);
            return new int[] {wSpec, View.MeasureSpec.makeMeasureSpec(hh, View.MeasureSpec.EXACTLY)};
        }
        if (View.MeasureSpec.getMode(hSpec) == View.MeasureSpec.EXACTLY) {
            int ww = Math.round(View.MeasureSpec.getSize(hSpec) * a.ratio);
            return new int[] {View.MeasureSpec.makeMeasureSpec(ww, View.MeasureSpec.EXACTLY), hSpec};
        }
        return null;
    }

    /** The background of a node with drawBehind blocks: its plain background, then the blocks in order. */
    static final class Drawn extends android.graphics.drawable.Drawable {
        private final android.graphics.drawable.Drawable base;
        private final List<kotlin.jvm.functions.Function1> blocks;

        Drawn(android.graphics.drawable.Drawable base, List<kotlin.jvm.functions.Function1> blocks) {
            this.base = base;
            this.blocks = blocks;
        }

        @Override
        public void draw(android.graphics.Canvas canvas) {
            android.graphics.Rect b = getBounds();
            if (base != null) {
                base.setBounds(b);
                base.draw(canvas);
            }
            for (kotlin.jvm.functions.Function1 block : blocks) {
                int saved = canvas.save();
                canvas.translate(b.left, b.top);
                block.invoke(new DrawingScope(canvas, b.width(), b.height()));
                canvas.restoreToCount(saved);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(android.graphics.ColorFilter filter) {
        }

        @Override
        public int getOpacity() {
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }

    interface ScrollBox {
        ViewGroup inner();
    }

    static final class Frame extends FrameLayout implements Holder {
        final UiNode node;

        Frame(Context c, UiNode node) {
            super(c);
            this.node = node;
        }

        public UiNode node() {
            return node;
        }

        @Override
        protected void onMeasure(int w, int h) {
            int[] a = aspect(node, w, h);
            if (!NodeMeasure.run(this, node, w, h, super::onMeasure, this::setMeasuredDimension)) {
                super.onMeasure(a == null ? w : a[0], a == null ? h : a[1]);
            }
        }
    }

    static final class Linear extends LinearLayout implements Holder {
        final UiNode node;

        Linear(Context c, UiNode node, int orientation) {
            super(c);
            this.node = node;
            setOrientation(orientation);
        }

        public UiNode node() {
            return node;
        }

        @Override
        protected void onMeasure(int w, int h) {
            int[] a = aspect(node, w, h);
            if (!NodeMeasure.run(this, node, w, h, super::onMeasure, this::setMeasuredDimension)) {
                int ws = a == null ? w : a[0], hs = a == null ? h : a[1];
                // As in Compose, a child filling a column's width (a row's height) takes all the
                // room the column may have, and the column is as wide as that child.
                boolean column = getOrientation() == VERTICAL;
                if (fillingChild(column) && MeasureSpec.getMode(column ? ws : hs) == MeasureSpec.AT_MOST) {
                    if (column) ws = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(ws), MeasureSpec.EXACTLY);
                    else hs = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(hs), MeasureSpec.EXACTLY);
                }
                super.onMeasure(ws, hs);
            }
        }

        private boolean fillingChild(boolean width) {
            for (int i = 0; i < getChildCount(); i++) {
                ViewGroup.LayoutParams lp = getChildAt(i).getLayoutParams();
                if ((width ? lp.width : lp.height) == ViewGroup.LayoutParams.MATCH_PARENT) return true;
            }
            return false;
        }
    }

    static final class HScroll extends HorizontalScrollView implements Holder, ScrollBox {
        final UiNode node;
        final Linear inner;

        HScroll(Context c, UiNode node) {
            super(c);
            this.node = node;
            inner = new Linear(c, node, LinearLayout.HORIZONTAL);
            addView(inner);
            setHorizontalScrollBarEnabled(false);
        }

        public UiNode node() {
            return node;
        }

        public ViewGroup inner() {
            return inner;
        }
    }

    static final class VScroll extends ScrollView implements Holder, ScrollBox {
        final UiNode node;
        final Linear inner;

        VScroll(Context c, UiNode node) {
            super(c);
            this.node = node;
            inner = new Linear(c, node, LinearLayout.VERTICAL);
            addView(inner);
            setVerticalScrollBarEnabled(false);
        }

        public UiNode node() {
            return node;
        }

        public ViewGroup inner() {
            return inner;
        }
    }

    static final class Text extends TextView implements Holder {
        final UiNode node;

        Text(Context c, UiNode node) {
            super(c);
            this.node = node;
        }

        public UiNode node() {
            return node;
        }
    }

    static final class Plain extends View implements Holder {
        final UiNode node;

        Plain(Context c, UiNode node) {
            super(c);
            this.node = node;
        }

        public UiNode node() {
            return node;
        }

        @Override
        protected void onMeasure(int w, int h) {
            int[] a = aspect(node, w, h);
            if (!NodeMeasure.run(this, node, w, h, super::onMeasure, this::setMeasuredDimension)) {
                super.onMeasure(a == null ? w : a[0], a == null ? h : a[1]);
            }
        }
    }
}
