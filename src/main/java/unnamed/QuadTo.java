/*
 * Immutable path segment holding two points, x1,y1 and x2,y2, built with 1 passed to ja3, with
 * value equality and a readable toString.
 */
package unnamed;

public final class QuadTo extends ja3 {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public QuadTo(float x1, float y1, float x2, float y2) {
        super(1);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuadTo)) {
            return false;
        }
        QuadTo other = (QuadTo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(this.x1, other.x1) != 0 || Float.compare(this.y1, other.y1) != 0 || Float.compare(this.x2, other.x2) != 0 || Float.compare(this.y2, other.y2) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes x1, y1, x2 and y2 in that order with Float.hashCode, so coordinates equal under
        // Float.compare hash alike.
        return Float.hashCode(this.y2) + DataClassHelpers.hashWithFloat(this.x2, DataClassHelpers.hashWithFloat(this.y1, Float.hashCode(this.x1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QuadTo(x1=");
        sb.append(this.x1);
        sb.append(", y1=");
        sb.append(this.y1);
        sb.append(", x2=");
        sb.append(this.x2);
        sb.append(", y2=");
        return DataClassHelpers.appendLastFloat(sb, this.y2, ')');
    }
}
