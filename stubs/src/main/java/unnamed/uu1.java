package unnamed;

import java.util.List;

/** Stands in for Compose's Brush.verticalGradient(colors) (uu1.l, as its callers name it). */
public final class uu1 {
    public static Brush l(List colors) {
        long[] packed = new long[colors.size()];
        for (int i = 0; i < packed.length; i++) packed[i] = ((zb0) colors.get(i)).a;
        return new Brush(packed);
    }
}
