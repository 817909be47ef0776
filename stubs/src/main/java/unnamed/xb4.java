package unnamed;

/** Stands in for Compose's size modifiers (xb4, as its callers name it): fillMax*, width, height, size. */
public final class xb4 {
    /** fillMaxHeight(). */
    public static final FillElement b = new FillElement(0f, 1f);
    /** fillMaxSize(). */
    public static final FillElement c = new FillElement(1f, 1f);

    /** fillMaxWidth(fraction). */
    public static wr2 b(wr2 modifier, float fraction) {
        return ModifierChain.add(modifier, new ModifierChain.Fill(fraction, 0f));
    }

    /** height(dp). */
    public static wr2 c(wr2 modifier, float height) {
        return ModifierChain.add(modifier, new ModifierChain.Size(Float.NaN, height));
    }

    /** size(dp). */
    public static wr2 f(wr2 modifier, float size) {
        return ModifierChain.add(modifier, new ModifierChain.Size(size, size));
    }

    /** width(dp). */
    public static wr2 h(wr2 modifier, float width) {
        return ModifierChain.add(modifier, new ModifierChain.Size(width, Float.NaN));
    }

    /** wrapContentSize(): the empty modifier here (views wrap their content already). */
    public static wr2 j() {
        return tr2.b;
    }
}
