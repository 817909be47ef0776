package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.functions.Function1;

/**
 * Shows or hides one entry of a hidden set: kind 0 a script (the set holds ScriptKinds, stored by
 * name), kind 1 a home tab (the set holds HomeTab names). An entry in the set is taken out, any
 * other is added.
 */
public final class SetEntryToggle implements Function1 {
    private final SettingsViewModel model;
    private final ai4 hidden;
    private final int kind;

    public SetEntryToggle(SettingsViewModel model, ai4 hidden, int kind) {
        this.model = model;
        this.hidden = hidden;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object entry) {
        Set<Object> current = new LinkedHashSet<>((Set<?>) hidden.getValue());
        if (!current.remove(entry)) {
            current.add(entry);
        }
        Set<String> names = new LinkedHashSet<>();
        for (Object item : current) {
            names.add(item instanceof Enum ? ((Enum<?>) item).name() : (String) item);
        }
        return kind == 0 ? model.setHiddenScripts(names) : model.setHiddenTabs(names);
    }
}
