package unnamed;

/**
 * Stands in for inlined helpers under the name Helpers: Compose's compound-key-hash update of a node
 * (applyKeyHash, as InlineSupport.updateKeyHash), Kotlin string templates (join, join3) and Media3's bundle
 * keys of five fields (listOfInts, as IntGroups.of).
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

    public static String[] listOfInts(int a, int b, int c, int d, int e) {
        return IntGroups.of(a, b, c, d, e);
    }
}
