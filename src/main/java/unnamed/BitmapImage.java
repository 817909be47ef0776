/*
 * Wraps an Android Bitmap as a DrawableImage. It reports the bitmap's width, height and byte size,
 * always reports shareable, and draws the bitmap unscaled at the canvas origin. Equality and
 * hashing follow the wrapped bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class BitmapImage implements DrawableImage {
    public final Bitmap bitmap;

    @Override
    public final int getHeight() {
        return this.bitmap.getHeight();
    }

    @Override
    public final boolean isShareable() {
        return true;
    }

    @Override
    public final int getWidth() {
        return this.bitmap.getWidth();
    }

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final long getSizeInBytes() {
        // A recycled bitmap has no size to report, so that case throws IllegalStateException with
        // its dimensions and config.
        Bitmap bitmap = this.bitmap;
        if (!bitmap.isRecycled()) {
            int allocationByteCount;
            try {
                allocationByteCount = bitmap.getAllocationByteCount();
            } catch (Exception e) {
                // Estimate from pixel count and bytes per pixel of the config
                int width = bitmap.getWidth();
                // The fallback multiplies the pixel count by bytes per pixel for the config. For
                // example, 100 by 50 in RGB_565 gives 2 * 5000 = 10000. Configs not listed count
                // as 4 bytes.
                int pixels = bitmap.getHeight() * width;
                Bitmap.Config config = bitmap.getConfig();
                allocationByteCount = (config == Bitmap.Config.ALPHA_8 ? 1
                        : config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 ? 2
                        : config == Bitmap.Config.RGBA_F16 ? 8 : 4) * pixels;
            }
            return allocationByteCount;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        throw new IllegalStateException("Cannot obtain size for recycled bitmap: " + bitmap + " [" + width + " x " + height + "] + " + config);
    }

    @Override
    public final void drawOnto(Canvas canvas) {
        // The null paint draws with default settings at offset (0, 0).
        canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, null);
    }

    @Override
    public final int hashCode() {
        // Adds the constant shareable flag's hash to 31 times the bitmap's hash, mirroring the two
        // values shown by toString.
        return Boolean.hashCode(true) + (this.bitmap.hashCode() * 31);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BitmapImage)) {
            return false;
        }
        BitmapImage other = (BitmapImage) obj;
        return CollectionUtil.areEqual(this.bitmap, other.bitmap);
    }

    @Override
    public final String toString() {
        return "BitmapImage(bitmap=" + this.bitmap + ", shareable=true)";
    }
}
