package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Stands in for Compose's Modifier chain under all its names (wr2, UiModifier, BaseModifier,
 * Modifier, ItemGenerator): an immutable list of plain elements (padding, size, background, click ...) that
 * ComposeHostView applies to the node's View. An element the host does not know is kept and ignored.
 */
public class ModifierChain implements wr2, UiModifier, BaseModifier, Modifier, ItemGenerator {
    static final ModifierChain EMPTY = new ModifierChain(new Object[0]);
    private final Object[] elements;

    ModifierChain(Object[] elements) {
        this.elements = elements;
    }

    /** A modifier that is itself one element (the element classes the screens construct). */
    ModifierChain() {
        this.elements = null;
    }

    final Object[] elements() {
        return elements == null ? new Object[] {this} : elements;
    }

    static ModifierChain of(Object modifier) {
        if (modifier == null) return EMPTY;
        if (modifier instanceof ModifierChain) return (ModifierChain) modifier;
        return new ModifierChain(new Object[] {modifier});
    }

    /** then: this chain followed by other. */
    static ModifierChain join(Object first, Object second) {
        Object[] a = of(first).elements(), b = of(second).elements();
        if (b.length == 0) return of(first);
        if (a.length == 0) return of(second);
        Object[] all = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return new ModifierChain(all);
    }

    static ModifierChain add(Object modifier, Object element) {
        return join(modifier, element instanceof ModifierChain ? element : new ModifierChain(new Object[] {element}));
    }

    /** Runs the composed elements (Modifier.composed) with the composer, as Compose's materialize. */
    static ModifierChain materialize(sk1 composer, Object modifier) {
        ModifierChain chain = of(modifier);
        boolean composed = false;
        for (Object e : chain.elements()) composed |= e instanceof Composed;
        if (!composed) return chain;
        List<Object> out = new ArrayList<>();
        for (Object e : chain.elements()) {
            if (e instanceof Composed) {
                composer.startGroup(1219399079, null, false);
                Object made = ((Composed) e).factory.invoke(EMPTY, composer, 0);
                composer.endGroup();
                out.addAll(Arrays.asList(materialize(composer, made).elements()));
            } else {
                out.add(e);
            }
        }
        return new ModifierChain(out.toArray());
    }

    @SuppressWarnings("unchecked")
    final <T> T find(Class<T> type) {
        for (Object e : elements()) if (type.isInstance(e)) return (T) e;
        return null;
    }

    @Override
    public final wr2 c(wr2 other) {
        return join(this, other);
    }

    @Override
    public final UiModifier then(UiModifier other) {
        return join(this, other);
    }

    // ---- elements ----

    static final class Padding {
        final float start, top, end, bottom;

        Padding(float start, float top, float end, float bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }
    }

    /** size/width/height (NaN where not given). */
    static final class Size {
        final float width, height;

        Size(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }

    /** fillMaxWidth/Height/Size (0 where not filled). */
    static final class Fill {
        final float width, height;

        Fill(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }

    static final class Background {
        final long color;
        final Object shape;

        Background(long color, Object shape) {
            this.color = color;
            this.shape = shape;
        }
    }

    static final class Border {
        final float width;
        final long color;
        final Object shape;

        Border(float width, long color, Object shape) {
            this.width = width;
            this.color = color;
            this.shape = shape;
        }
    }

    static final class Clip {
        final Object shape;

        Clip(Object shape) {
            this.shape = shape;
        }
    }

    /** alpha and graphicsLayer scale. */
    static final class Layer {
        final float scaleX, scaleY, alpha;

        Layer(float scaleX, float scaleY, float alpha) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.alpha = alpha;
        }
    }

    /** graphicsLayer { block }: the block sets a LayerScope when the view is laid out. */
    static final class LayerFn {
        final Function1 block;

        LayerFn(Function1 block) {
            this.block = block;
        }
    }

    /** drawBehind { block }: the block draws on the view's background with a DrawingScope. */
    static final class DrawBehind {
        final Function1 block;

        DrawBehind(Function1 block) {
            this.block = block;
        }
    }

    /** layout { measurable, constraints -> }: the measure lambda NodeMeasure runs for the node's view. */
    static final class LayoutFn {
        final Function3 measure;

        LayoutFn(Function3 measure) {
            this.measure = measure;
        }
    }

    static final class Offset {
        final float x, y;

        Offset(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    static final class Aspect {
        final float ratio;

        Aspect(float ratio) {
            this.ratio = ratio;
        }
    }

    static final class ZIndex {
        final float z;

        ZIndex(float z) {
            this.z = z;
        }
    }

    /** BoxScope.align / weight in a Row or Column. */
    static final class Align {
        final Object alignment;

        Align(Object alignment) {
            this.alignment = alignment;
        }
    }

    static final class Weight {
        final float weight;

        Weight(float weight) {
            this.weight = weight;
        }
    }

    /** clickable (onClick null for focusable). */
    static final class Click {
        final Function0 onClick;
        final Object interactions;
        final boolean enabled;

        Click(Function0 onClick, Object interactions, boolean enabled) {
            this.onClick = onClick;
            this.interactions = interactions;
            this.enabled = enabled;
        }
    }

    static final class FocusTarget {
        final ig1 requester;

        FocusTarget(ig1 requester) {
            this.requester = requester;
        }
    }

    /** onKeyEvent / onPreviewKeyEvent: the handler gets the Android KeyEvent and answers handled. */
    static final class Keys {
        final Function1 handler;

        Keys(Function1 handler) {
            this.handler = handler;
        }
    }

    /** onFocusChanged: the handler gets the focus state. */
    static final class FocusChanged {
        final Function1 handler;

        FocusChanged(Function1 handler) {
            this.handler = handler;
        }
    }

    static final class HorizontalScroll {
    }

    /** verticalScroll: the column shows in a scroll view, its children at their own heights. */
    static final class VerticalScroll {
    }

    /** Modifier.composed: the factory runs with the composer when the modifier is materialized. */
    static final class Composed {
        final Function3 factory;

        Composed(Function3 factory) {
            this.factory = factory;
        }
    }
}
