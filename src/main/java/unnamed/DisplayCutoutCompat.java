/*
 * Wraps a DisplayCutout so that equality, hash code and text all delegate to it. Two wrappers are
 * equal only if they have the exact same class and their cutouts are equal.
 */
package unnamed;

import android.view.DisplayCutout;

/**
 * Compatibility wrapper around {@link android.view.DisplayCutout}.
 */
public final class DisplayCutoutCompat {
    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || DisplayCutoutCompat.class != obj.getClass()) return false;
        DisplayCutoutCompat that = (DisplayCutoutCompat) obj;
        // Throws NullPointerException if this wrapper holds a null cutout.
        return cutout.equals(that.cutout);
    }

    @Override
    public int hashCode() {
        return cutout.hashCode();
    }

    @Override
    public String toString() {
        return "DisplayCutoutCompat{" + cutout + "}";
    }
}
