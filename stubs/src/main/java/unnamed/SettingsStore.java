package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for DataStore's MutablePreferences under the name the callers use: values by
 * PreferenceKey in data; ensureMutable is checkNotFrozen, and nothing here freezes a copy. Made
 * with a Context, it keeps its values across restarts as DataStore's file does, in the
 * SharedPreferences "zalvolio_settings": loaded at creation, every change of data written through.
 * changes counts the sets, as DataStore's data flow emits after every edit.
 */
public class SettingsStore {
    public final Map<PreferenceKey, Object> data;
    public final kotlinx.coroutines.flow.MutableStateFlow<Integer> changes = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(0);

    public SettingsStore() {
        data = new LinkedHashMap<>();
    }

    public SettingsStore(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("zalvolio_settings", Context.MODE_PRIVATE);
        data = new PersistedMap(prefs);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            ((PersistedMap) data).loaded(new PreferenceKey(entry.getKey()), entry.getValue());
        }
    }

    public Map<PreferenceKey, Object> asMap() {
        return Collections.unmodifiableMap(data);
    }

    public void ensureMutable() {
    }

    public Object get(PreferenceKey key) {
        return data.get(key);
    }

    /** A null value removes the key, as MutablePreferences.set does. */
    public void set(PreferenceKey key, Object value) {
        ensureMutable();
        if (value == null) {
            data.remove(key);
        } else {
            data.put(key, value);
        }
        changes.setValue(changes.getValue() + 1);
    }

    /** The values, written through to the SharedPreferences on every put and remove. */
    private static final class PersistedMap extends LinkedHashMap<PreferenceKey, Object> {
        private final SharedPreferences prefs;

        PersistedMap(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        void loaded(PreferenceKey key, Object value) {
            super.put(key, value);
        }

        @Override
        public Object put(PreferenceKey key, Object value) {
            SharedPreferences.Editor editor = prefs.edit();
            if (value instanceof Boolean) {
                editor.putBoolean(key.name, (Boolean) value);
            } else if (value instanceof Long) {
                editor.putLong(key.name, (Long) value);
            } else if (value instanceof Set) {
                editor.putStringSet(key.name, (Set<String>) value);
            } else {
                editor.putString(key.name, (String) value);
            }
            editor.apply();
            return super.put(key, value);
        }

        @Override
        public Object remove(Object key) {
            prefs.edit().remove(((PreferenceKey) key).name).apply();
            return super.remove(key);
        }
    }
}
