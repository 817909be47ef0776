/*
 * Value object for surface scales in which only the focused scale varies. The plain, pressed,
 * disabled and focused-disabled scales appear only as the constant 1.0 in hashCode and toString.
 */
package unnamed;

public final class ClickableSurfaceScale {

    public final float focusedScale;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality needs exactly this class and an equal focusedScale, because the other four
        // scales are fixed.
        if (other != null && ClickableSurfaceScale.class == other.getClass() && this.focusedScale == ((ClickableSurfaceScale) other).focusedScale) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Float.hashCode(1.0f) + HashFormat.mix(1.0f, HashFormat.mix(1.0f, HashFormat.mix(this.focusedScale, Float.hashCode(1.0f) * 31, 31), 31), 31);
    }

    public String toString() {
        return "ClickableSurfaceScale(scale=1.0, focusedScale=" + this.focusedScale
                + ",pressedScale=1.0, disabledScale=1.0, focusedDisabledScale=1.0)";
    }

    public ClickableSurfaceScale(float focusedScale) {
        this.focusedScale = focusedScale;
    }
}
