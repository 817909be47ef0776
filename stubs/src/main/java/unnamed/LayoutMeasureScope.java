package unnamed;

import java.util.Map;
import kotlin.jvm.functions.Function1;

/** Stands in for Compose's MeasureScope (LayoutMeasureScope); NodeMeasure is the implementation. */
public interface LayoutMeasureScope {
    int roundToPx(float dp);

    Object layout(int width, int height, Map alignmentLines, Function1 placement);
}
