/*
 * Maps a value through the curve its type selects. Types 0, 1, 4 and 5 are handed to
 * TransferCurves, and the rest are computed here from parameters a to g, which are read on every
 * call. Any type other than 0 to 6 takes the default branch, not only 7.
 */
package unnamed;

/**
 * Transfer curve selected by type: types 2 and 3 are piecewise power/linear
 * curves, types 6 and 7 their inverses.
 */
public final class ToneCurve implements TransferFunction {
    public final CurveParameters params;
    public final int type;

    public ToneCurve(CurveParameters params, int type) {
        this.type = type;
        this.params = params;
    }

    @Override
    public final double evaluate(double d) {
        int type = this.type;
        CurveParameters params = this.params;
        switch (type) {
            case 0:
                return TransferCurves.applyFirst(params, d);
            case 1:
                return TransferCurves.applySecond(params, d);
            case 2: {
                double scale = (params).b;
                double offset = (params).c;
                double slope = (params).d;
                double threshold = (params).e;
                double exponent = (params).a;
                // For example, with a=2, b=1, c=0, d=0.5 and e=0.25, input 0.5 gives 0.25 and
                // input 0.1 gives 0.05. If b*d+c is negative and a is not an integer, Math.pow
                // returns NaN.
                if (d >= threshold) {
                    d = Math.pow((scale * d) + offset, exponent);
                } else {
                    // Here d is the input value; params.d is held in slope.
                    d *= slope;
                }
                return d;
            }
            case 3: {
                double scale = (params).b;
                double offset = (params).c;
                double slope = (params).d;
                double threshold = (params).e;
                double powerOffset = (params).f;
                double linearOffset = (params).g;
                double exponent = (params).a;
                // Same as type 2, but f is added to the power branch and g to the linear branch.
                if (d >= threshold) {
                    d = Math.pow((scale * d) + offset, exponent) + powerOffset;
                } else {
                    d = (d * slope) + linearOffset;
                }
                return d;
            }
            case 4:
                return TransferCurves.invertFirst(params, d);
            case 5:
                return TransferCurves.invertSecond(params, d);
            case 6: {
                double scale = (params).b;
                double offset = (params).c;
                double slope = (params).d;
                double threshold = (params).e;
                double exponent = (params).a;
                // The switch point d*e is what the linear branch outputs at the threshold. With
                // the earlier parameters, 0.25 gives sqrt(0.25) = 0.5, and 0.05 gives 0.05 / 0.5 =
                // 0.1.
                if (d >= slope * threshold) {
                    d = (Math.pow(d, 1 / exponent) - offset) / scale;
                } else {
                    d /= slope;
                }
                return d;
            }
            default: {
                double scale = (params).b;
                double offset = (params).c;
                double slope = (params).d;
                double threshold = (params).e;
                double powerOffset = (params).f;
                double linearOffset = (params).g;
                double exponent = (params).a;
                // Removes f or g first, then inverts the matching branch of type 3.
                if (d >= slope * threshold) {
                    d = (Math.pow(d - powerOffset, 1 / exponent) - offset) / scale;
                } else {
                    d = (d - linearOffset) / slope;
                }
                return d;
            }
        }
    }
}
