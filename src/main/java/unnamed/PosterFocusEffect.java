package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The catalogue poster's focus effect (LaunchedEffect block keyed on the focus and the URL): hands the focused poster's URL to the screen's poster focus listener, if any. */
public final class PosterFocusEffect implements Function2 {
    private final Function1 listener;
    private final String url;
    private final ai4 focused;

    public PosterFocusEffect(Function1 listener, String url, ai4 focused, Object completion, int kind) {
        this.listener = listener;
        this.url = url;
        this.focused = focused;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (listener != null && (Boolean) focused.getValue()) listener.invoke(url);
        return Unit.INSTANCE;
    }
}
