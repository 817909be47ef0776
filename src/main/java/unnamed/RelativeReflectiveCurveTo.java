/*
 * Immutable path segment holding two relative control offsets, with value equality over all four
 * floats.
 */
package unnamed;

public final class RelativeReflectiveCurveTo extends PathSegment {

    public final float dx1;

    public final float dy1;

    public final float dx2;

    public final float dy2;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeReflectiveCurveTo)) {
            return false;
        }
        RelativeReflectiveCurveTo curve = (RelativeReflectiveCurveTo) other;
        // Uses Float.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches Float.hashCode.
        if (Float.compare(this.dx1, curve.dx1) != 0) {
            return false;
        }
        if (Float.compare(this.dy1, curve.dy1) != 0) {
            return false;
        }
        if (Float.compare(this.dx2, curve.dx2) != 0) {
            return false;
        }
        return Float.compare(this.dy2, curve.dy2) == 0;
    }

    public int hashCode() {
        // Starts from dx1's hash times 31, passes it through HashFormat.mix with dy1 and then dx2,
        // and adds dy2's hash last.
        return Float.hashCode(this.dy2) + HashFormat.mix(this.dx2, HashFormat.mix(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("RelativeReflectiveCurveTo(dx1=");
        sb.append(this.dx1);
        sb.append(", dy1=");
        sb.append(this.dy1);
        sb.append(", dx2=");
        sb.append(this.dx2);
        sb.append(", dy2=");
        return HashFormat.finish(sb, this.dy2, ')');
    }

    public RelativeReflectiveCurveTo(float dx1, float dy1, float dx2, float dy2) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }
}
