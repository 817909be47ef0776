package unnamed;

/**
 * Stands in for inlined helpers under the name Helpers: Compose's compound-key-hash update of a node
 * (applyKeyHash, as InlineSupport.updateKeyHash) and Kotlin string templates (join, join3).
 */
public final class Helpers {
    public static void applyKeyHash(int keyHash, UiComposer composer, NodeSetter setter, UiComposer same, NodeKeyApplier applier) {
        InlineSupport.updateKeyHash(keyHash, composer, setter, same, applier);
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String join3(String first, String second, String third) {
        return first + second + third;
    }
}
