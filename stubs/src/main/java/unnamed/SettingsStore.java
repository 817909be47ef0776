package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for DataStore's MutablePreferences under the name the callers use: values by
 * PreferenceKey in data; ensureMutable is checkNotFrozen, and nothing here freezes a copy.
 */
public class SettingsStore {
    public final Map<PreferenceKey, Object> data = new LinkedHashMap<>();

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
    }
}
