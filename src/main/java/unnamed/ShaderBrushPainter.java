/*
 * Applies a size-dependent shader, a base color and an alpha to a paint, and rebuilds the shader
 * only when the draw size changes. The shader and the size it was built for are cached together,
 * and subclasses supply createShader. An empty size clears the cache. Every paint setter is called
 * only when the current value differs.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public abstract class ShaderBrushPainter extends wv {
    public ShaderCache cachedShader;
    // Two NaN floats packed into one long.
    public long cachedSize = 9205357640488583168L;

    @Override
    public final void a(float alpha, long size, xb paintHolder) {
        Paint paint = (Paint) paintHolder.nativePaint;
        ShaderCache cache = this.cachedShader;
        // The shader is rebuilt when there is no cache yet or the requested size differs from the
        // cached one.
        if (cache == null || !SizeUtils.isSameSize(this.cachedSize, size)) {
            // An empty size drops the shader and restores the NaN sentinel, so the next non-empty
            // size always forces a rebuild.
            if (SizeUtils.isEmpty(size)) {
                this.cachedShader = null;
                this.cachedSize = 9205357640488583168L;
                cache = null;
            } else {
                cache = this.cachedShader;
                if (cache == null) {
                    cache = new ShaderCache(19, false);
                    this.cachedShader = cache;
                }
                cache.shader = createShader(size);
                this.cachedShader = cache;
                this.cachedSize = size;
            }
        }
        // The color is reset to the base color only when it differs, since the shader supplies the
        // actual colors.
        if (!ColorComparison.matches(gz2.e(paint.getColor()), ColorConstants.baseColor)) {
            paintHolder.setColor(ColorConstants.baseColor);
        }
        if (!CollectionUtil.areEqual((Shader) paintHolder.shader, cache != null ? (Shader) cache.shader : null)) {
            paintHolder.setShader(cache != null ? (Shader) cache.shader : null);
        }
        // The paint stores alpha as 0 to 255, so it is scaled to a fraction first. For example, a
        // paint alpha of 255 matches a requested alpha of 1.0, and the setter is skipped.
        if (paint.getAlpha() / 255.0f == alpha) {
            return;
        }
        paintHolder.setAlpha(alpha);
    }

    public abstract Shader createShader(long size);
}
