package unnamed;

import java.util.Map;

/** Stands in for Compose's AndroidViewsHandler under the name EmbeddedViewsHost: the embedded views' holders by layout node. */
public final class EmbeddedViewsHost {
    private final Map<LayoutNodeRef, EmbeddedViewHolder> layoutNodeToHolder;

    public EmbeddedViewsHost(Map<LayoutNodeRef, EmbeddedViewHolder> layoutNodeToHolder) {
        this.layoutNodeToHolder = layoutNodeToHolder;
    }

    public Map<LayoutNodeRef, EmbeddedViewHolder> getLayoutNodeToHolder() {
        return layoutNodeToHolder;
    }
}
