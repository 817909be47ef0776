package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

/**
 * Stands in for Compose's HLG and PQ transfer curves (private to the served Rgb): hands on to the
 * curves of an Rgb color space built on the parameters, whose gamma picks HLG or PQ.
 */
public final class TransferCurves {
    static Rgb space(CurveParameters p) {
        return new Rgb("", ColorSpaces.INSTANCE.getSrgb().getPrimaries(), new TransferParameters(p.a, p.b, p.c, p.d, p.e, p.f, p.g));
    }

    public static double applyFirst(CurveParameters p, double x) {
        return space(p).getEotfOrig$ui_graphics_release().invoke(x);
    }

    public static double applySecond(CurveParameters p, double x) {
        return applyFirst(p, x);
    }

    public static double invertFirst(CurveParameters p, double x) {
        return space(p).getOetfOrig$ui_graphics_release().invoke(x);
    }

    public static double invertSecond(CurveParameters p, double x) {
        return invertFirst(p, x);
    }
}
