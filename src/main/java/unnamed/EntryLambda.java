package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function4;

/**
 * A lazy list item of a list (kind 0: a library and its licence, from PresetItems; kind 1: a playback
 * log entry).
 */
public final class EntryLambda implements Function4 {
    private final int kind;
    private final List list;

    public EntryLambda(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Object invoke(Object itemScope, Object index, Object composer, Object changed) {
        sk1 c = (sk1) composer;
        Object item = list.get((Integer) index);
        if (kind == 0) {
            PresetItems.Item preset = (PresetItems.Item) item;
            SettingsWidgets.SettingsCaption(preset.name + " \u2014 " + preset.licence, c, 0);
        } else {
            SettingsWidgets.PlaybackLogDetail((StatusEntry) item, c, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
