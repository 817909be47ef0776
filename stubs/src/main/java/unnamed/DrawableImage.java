package unnamed;

import android.graphics.Canvas;

/** Stands in for Coil's Image interface (size, shareable flag, drawing onto a canvas). */
public interface DrawableImage {
    int getWidth();

    int getHeight();

    long getSizeInBytes();

    boolean isShareable();

    void drawOnto(Canvas canvas);
}
