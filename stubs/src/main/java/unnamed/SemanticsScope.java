package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stands in for Compose's SemanticsPropertyReceiver (invented name): set stores a property. */
public class SemanticsScope {
    public final Map<AccessibilityKey, Object> properties = new LinkedHashMap<>();

    public void set(AccessibilityKey key, Object value) {
        properties.put(key, value);
    }
}
