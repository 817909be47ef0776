package unnamed;

import java.util.Map;

/** Stands in for Compose's SemanticsNode under the name UiSemanticsNode: its configuration's entries by key. */
public final class UiSemanticsNode {
    public final Config config;

    public UiSemanticsNode(Config config) {
        this.config = config;
    }

    /** SemanticsConfiguration. */
    public static final class Config {
        private final Map<SemKey, Object> entries;

        public Config(Map<SemKey, Object> entries) {
            this.entries = entries;
        }

        public Object getOrNull(SemKey key) {
            return entries.get(key);
        }
    }
}
