package unnamed;

/** Stands in for kotlin.Pair as HttpPlainText pairs a charset with its quality (invented name). */
public final class LanguageWeight {
    public final Object key;
    public final Object weight;

    public LanguageWeight(Object key, Object weight) {
        this.key = key;
        this.weight = weight;
    }
}
