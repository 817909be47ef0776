package unnamed;

/** Stands in for stringResource inside a replace group under the name GroupStrings (the same as t62.o). */
public final class GroupStrings {
    public static String stringInGroup(UiComposer composer, int key, int id, UiComposer same, boolean unused) {
        return t62.o(composer, key, id, same, unused);
    }
}
