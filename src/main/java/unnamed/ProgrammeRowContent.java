package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The guide row's LazyRow content: one item per timeline segment, rowWidth wide for the whole
 * window; a programme's cell selects its programme when focused, and the cell at scrollIndex
 * carries the focus requester. A gap is a placeholder cell.
 */
public final class ProgrammeRowContent implements Function1<Object, Object>, Function4<Object, Object, Object, Object, Object> {
    private final TimelineState timeline;
    private final float rowWidth;
    private final ew2 selectedProgramme;
    private final int scrollIndex;
    private final ig1 focusRequester;

    public ProgrammeRowContent(TimelineState timeline, float rowWidth, ew2 selectedProgramme, int scrollIndex, ig1 focusRequester) {
        this.timeline = timeline;
        this.rowWidth = rowWidth;
        this.selectedProgramme = selectedProgramme;
        this.scrollIndex = scrollIndex;
        this.focusRequester = focusRequester;
    }

    @Override
    public Object invoke(Object scope) {
        ((dd2) scope).R(timeline.segments.size(), null, null, this);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        int position = (Integer) index;
        TimelineSegment segment = (TimelineSegment) timeline.segments.get(position);
        float width = segment.width * rowWidth;
        Programme programme = segment.programme;
        if (programme == null) {
            TvGuideComponents.PlaceholderCell(width, (sk1) composer, 0);
        } else {
            wr2 modifier = position == scrollIndex ? fs.C(tr2.b, focusRequester) : tr2.b;
            Function0 onFocused = () -> {
                selectedProgramme.setValue(programme);
                return kotlin.Unit.INSTANCE;
            };
            TvGuideComponents.ProgrammeCell(programme, t22.r(selectedProgramme.getValue(), programme), width, onFocused, modifier, (sk1) composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
