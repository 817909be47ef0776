package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Composable bodies by kind; the playback bar's content (a composable of composer and changed) is a
 * subclass (PlaybackScreen.BarContent). Kind 1 is an item of the settings list's profiles: the
 * profile's name, ticked while its id is the picked one; a click hands its id to onSelect.
 */
public class ContentLambda implements Function4 {
    private final List list;
    private final Long picked;
    private final Function1 onSelect;
    private final ConfigSource scope;
    private final int kind;

    protected ContentLambda() {
        this(null, null, null, null, 0);
    }

    public ContentLambda(List list, Long picked, Function1 onSelect, ConfigSource scope, int kind) {
        this.list = list;
        this.picked = picked;
        this.onSelect = onSelect;
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        RequestOptions option = (RequestOptions) list.get((Integer) index);
        boolean selected = picked != null && picked == option.getProfileId();
        MenuRow.draw(scope.label(option), selected, () -> onSelect.invoke(option.getProfileId()), ModifierCompanion.INSTANCE, (sk1) composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
