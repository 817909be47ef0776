package unnamed;

/** The scope a scoped content is drawn in: the colour it is drawn with. */
public interface ContentScope {
    long getTint();
}
