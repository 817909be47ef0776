package unnamed;

/**
 * Stands in for inlined helpers under the name InlineSupport: Compose's compound-key-hash update of a
 * node (updateKeyHash, as q43.t) and Kotlin string templates (concat, builderOf).
 */
public final class InlineSupport {
    public static void updateKeyHash(int keyHash, UiComposer composer, NodeSetter setter, UiComposer same, Object applier) {
        if (composer.inserting || !sk1.eq(composer.rememberedValue(), keyHash)) {
            composer.updateRememberedValue(keyHash);
            composer.apply(setter, keyHash);
        }
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static StringBuilder builderOf(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) builder.append(part);
        return builder;
    }
}
