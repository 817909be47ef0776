package unnamed;

import java.util.Locale;

/**
 * Stands in for a number formatter of a merged helper class: whole units, no grouping; and the drag detector's
 * sample helpers (axisPosition: a pointer's position on the drag axis; addSample adds it to a velocity tracker).
 */
public final class MathHelpers {
    public static String formatDecimal(double value) {
        return String.format(Locale.ROOT, "%.0f", value);
    }

    static long axisPosition(PointerSample sample, AxisOrientation orientation, DensityInfo density) {
        return orientation == AxisOrientation.Vertical ? Offsets.pack(0f, DrawingScope.y(sample.position))
                : Offsets.pack(DrawingScope.x(sample.position), 0f);
    }

    static void addSample(unnamed.lib.RingTracker tracker, PointerSample sample, AxisOrientation orientation,
            DensityInfo density, SampleBuffer linear, long accumulatedOffset) {
        long position = Offsets.plus(sample.position, accumulatedOffset);
        tracker.addDataPoint(sample.uptimeMillis, orientation == AxisOrientation.Vertical ? DrawingScope.y(position) : DrawingScope.x(position));
    }
}
