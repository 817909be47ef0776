package unnamed;

import kotlin.jvm.functions.Function2;

public final class AccessibilityKey {
    public boolean enabled;
    public final String key;
    public final Function2 description;

    public AccessibilityKey(String str, Function2 function2) {
        this.key = str;
        this.description = function2;
    }

    @Override
    public final String toString() {
        return "AccessibilityKey: " + this.key;
    }

    public AccessibilityKey(String str) {
        this(str, KeyDefaults.MERGE_POLICY);
    }

    public AccessibilityKey(String str, int i) {
        this(str);
        this.enabled = true;
    }

    public AccessibilityKey(String str, boolean z, Function2 function2) {
        this(str, function2);
        this.enabled = z;
    }
}
