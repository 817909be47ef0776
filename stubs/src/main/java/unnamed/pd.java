package unnamed;

/**
 * The catalogue poster's focus frame (named pd, a modifier element): clips to the shape and,
 * while focused, draws a 3-unit white border on it.
 */
public final class pd extends ModifierChain {
    public pd(int kind, Object shape, boolean focused) {
        super(new Object[] {new ModifierChain.Clip(shape), new ModifierChain.Border(focused ? 3.0F : 0.0F, zb0.c, shape)});
    }
}
