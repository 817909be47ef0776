/*
 * Declares a key with a name, a merge policy and a mutable flag for whether it is important for
 * accessibility. toString shows the name. The shorter constructors either fill in
 * KeyDefaults.MERGE_POLICY or set the flag.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class AccessibilityKey {
    public boolean isImportantForAccessibility;
    public final String key;
    public final Function2 mergePolicy;

    public AccessibilityKey(String str, Function2 mergePolicy) {
        this.key = str;
        this.mergePolicy = mergePolicy;
    }

    @Override
    public final String toString() {
        return "AccessibilityKey: " + this.key;
    }

    public AccessibilityKey(String str) {
        this(str, KeyDefaults.MERGE_POLICY);
    }

    /**
     * The int argument's value is never read. Any call to this constructor sets the flag to true
     * and uses the default merge policy.
     */
    public AccessibilityKey(String str, int i) {
        this(str);
        this.isImportantForAccessibility = true;
    }

    public AccessibilityKey(String str, boolean isImportantForAccessibility, Function2 mergePolicy) {
        this(str, mergePolicy);
        this.isImportantForAccessibility = isImportantForAccessibility;
    }
}
