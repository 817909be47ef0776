package unnamed;

/** Stands in for stringResource inside a replace group under the name ComposeStrings (the same as t62.o). */
public final class ComposeStrings {
    public static String groupedString(UiComposer composer, int key, int id, UiComposer same, boolean unused) {
        return t62.o(composer, key, id, same, unused);
    }
}
