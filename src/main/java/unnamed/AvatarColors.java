/*
 * Turns a name into a deterministic cartoon avatar. Avatar hashes the name and builds an
 * AvatarSpec from digits of that hash through hashToOffset: colors, offsets, rotation, scale,
 * corner shape and mouth style. The spec is kept in the composer's remembered slots, so it is
 * rebuilt only when the name or the color list changes. A remembered DrawLambda built from the
 * spec is passed to DrawingCanvas.render inside a sized modifier with a round background.
 * drawBackground paints a transformed 36 by 36 rounded rectangle, and drawFace paints a mouth and
 * two eyes. Both save the canvas first and restore it in a finally block, so their transforms do
 * not leak.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.List;

public abstract class AvatarColors {
    /**
     * Default color list of five entries, used when the caller leaves the list at its default.
     * Colors are picked by hash modulo the list size, so any non-empty list works.
     */
    public static final List PALETTE = CollectionUtil.listOf(new ColorValue[]{new ColorValue(ColorUtil.fromArgb(4287799750L)), new ColorValue(ColorUtil.fromArgb(4279528060L)), new ColorValue(ColorUtil.fromArgb(4293962557L)), new ColorValue(ColorUtil.fromArgb(4290933172L)), new ColorValue(ColorUtil.fromArgb(4290907536L))});

    /**
     * The list must not be empty, because both color picks take the hash modulo list.size() and
     * long modulo zero throws ArithmeticException.
     */
    public static final void Avatar(String name, float size, UiModifier modifier, List list, UiComposer composer, int changed, int defaults) {
        int dirty;
        UiModifier modifier2 = modifier;
        composer.startRestartGroup(-604067734);
        // dirty gathers per-parameter change bits, either from the caller's changed flags or from
        // asking the composer. When the composer reports that nothing needs to run, the whole body
        // is skipped.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(name) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(size) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.changed(modifier2) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= 1024;
        }
        if (!composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // Defaults are applied only on a fresh pass or when the composer marks defaults
            // invalid. Defaults bit 4 swaps in Modifiers.NONE and bit 8 swaps in PALETTE.
            if ((changed & 1) == 0 || composer.getDefaultsInvalid()) {
                if (modifierDefault != 0) {
                    modifier2 = Modifiers.NONE;
                }
                if ((defaults & 8) != 0) {
                    list = PALETTE;
                }
            } else {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // Only a change to the name or the list rebuilds the spec. A change to size or
            // modifier reuses the remembered one.
            boolean specInvalid = (dirty & 14) == 4 | composer.changed(list);
            Object rememberedSpec = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            if (specInvalid || rememberedSpec == empty) {
                Integer two = 2;
                Integer one = 1;
                // Derive every avatar feature from a string hash
                int length = name.length();
                int hash = 0;
                // Computes hash * 31 + char for each character, the same recurrence as
                // String.hashCode, and wraps on int overflow. For "ab": 97, then 97 * 31 + 98 =
                // 3105.
                for (int i6 = 0; i6 < length; i6++) {
                    hash = (hash << 5) - hash + name.charAt(i6);
                }
                // The hash is widened to long before abs, so Integer.MIN_VALUE becomes 2147483648
                // instead of staying negative, and every later modulo sees a non-negative number.
                long abs = Math.abs((long) hash);
                // Background and face colors use indexes hash and hash + 13. With five colors,
                // 3105 gives index 0 and 3118 gives index 3. The two can only match when 13 is a
                // multiple of the list size, for example a list of one or thirteen.
                long backgroundColor = ((ColorValue) list.get((int) (abs % list.size()))).value;
                float rawTranslateX = hashToOffset(abs, 10L, one);
                // The raw offset lies in -9..9. Values below 5 are shifted up by 4, so the final
                // range is -5..9. For 3105 the tens digit 0 is even, so raw is -5 and translateX
                // is -1.
                float translateX = rawTranslateX < 5.0f ? rawTranslateX + 4.0f : rawTranslateX;
                float rawTranslateY = hashToOffset(abs, 10L, two);
                // For 3105 the hundreds digit 1 is odd, so raw is +5, which is not below 5 and
                // stays 5.
                float translateY = rawTranslateY < 5.0f ? rawTranslateY + 4.0f : rawTranslateY;
                long faceColor = ((ColorValue) list.get((int) ((abs + 13L) % list.size()))).value;
                // The contrast test weighs red, green and blue by 299, 587 and 114 per thousand.
                // White scores 255 and gets black. Pure red scores 76.245 and gets white.
                int argb = ColorUtil.toArgb(backgroundColor);
                // Perceived brightness of the background picks the contrast color
                long contrastColor = ((argb & 0xff) * 114 + ((argb >> 8 & 0xff) * 587 + (argb >> 16 & 0xff) * 299)) / 1000.0 >= 128.0
                        ? ColorValue.BLACK : ColorValue.WHITE;
                // With a null digit the value is never negated, so rotation is 0..359. For 3105 it
                // is 225.
                float rotation = hashToOffset(abs, 360L, null);
                // Scale is 1.0, 1.1 or 1.2. For 3105 the remainder is 0, so scale is 1.0.
                float scale = hashToOffset(abs, 3L, null) / 10.0f + 1.0f;
                // isRound tests the same tens digit that sets translateX's sign, so a round shape
                // goes with a negated raw X offset.
                boolean isRound = abs / 10L % 10L % 2L == 0L;
                long divisor = 1L;
                // The divisor becomes 100, so isSmiling tests the hundreds digit, the same one
                // that sets translateY's sign. For 3105 that digit is 1, giving false.
                for (int i6 = 0; i6 < 2; i6++) {
                    divisor *= 10L;
                }
                boolean isSmiling = abs / divisor % 10L % 2L == 0L;
                // eyeSpread is 0..4 and mouthOffset is 0..2. faceRotation is -9..9, signed by the
                // thousands digit.
                float eyeSpread = hashToOffset(abs, 5L, null);
                float mouthOffset = hashToOffset(abs, 3L, null);
                float faceRotation = hashToOffset(abs, 10L, 3);
                // The face follows half the shape offset only when that offset exceeds 6.
                // Otherwise it takes a fresh offset in -7..7 or -6..6. For 3105 this gives -1 and
                // 4.
                float faceTranslateX = translateX > 6.0f ? translateX / 2.0f : hashToOffset(abs, 8L, one);
                float faceTranslateY = translateY > 6.0f ? translateY / 2.0f : hashToOffset(abs, 7L, two);
                rememberedSpec = new AvatarSpec(faceColor, backgroundColor, contrastColor, translateX, translateY, rotation, scale, isRound, isSmiling, eyeSpread, mouthOffset, faceRotation, faceTranslateX, faceTranslateY);
                composer.updateRememberedValue(rememberedSpec);
            }
            AvatarSpec spec = (AvatarSpec) rememberedSpec;
            UiModifier sized = SizeModifiers.size(modifier2, size);
            UiModifier background = SettingsWidgets.withBackgroundColor(sized, Shapes.ROUND);
            // The draw lambda is remembered against the spec, so the same instance is reused until
            // a new spec is stored.
            boolean drawInvalid = composer.changed(spec);
            Object rememberedDraw = composer.rememberedValue();
            if (drawInvalid || rememberedDraw == empty) {
                rememberedDraw = new DrawLambda(7, spec);
                composer.updateRememberedValue(rememberedDraw);
            }
            DrawingCanvas.render(0, (Sink) rememberedDraw, composer, background);
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block captures modifier2 after defaults were applied, along with the
            // original changed and defaults flags, and uses them to re-run Avatar.
            restartScope.updateBlock = new AvatarRestartLambda(name, size, modifier2, list, changed, defaults);
        }
    }

    /**
     * Each packed long holds two floats, one per 32-bit half. The eye varies only f, in the high
     * half, while 14 sits in the low half. Both eyes share the contrast color.
     */
    public static final void drawEye(DrawingScope scope, AvatarSpec spec, float f) {
        DrawingScope.drawRoundRect(scope, spec.contrastColor, (Float.floatToRawIntBits(14.0f) & 4294967295L) | ((long) Float.floatToRawIntBits(f) << 32), (Float.floatToRawIntBits(2.0f) & 4294967295L) | ((long) Float.floatToRawIntBits(1.5f) << 32), (Float.floatToRawIntBits(1.0f) & 4294967295L) | ((long) Float.floatToRawIntBits(0.75f) << 32), null, 240);
    }

    public static final void drawFace(DrawingScope scope, AvatarSpec spec) {
        DrawingContext drawContext = scope.getDrawContext();
        long previousSize = drawContext.getSize();
        drawContext.getCanvas().save();
        try {
            CanvasTransform transform = (CanvasTransform) drawContext.transform;
            float eyeSpread = spec.eyeSpread;
            transform.translate(spec.faceTranslateX, spec.faceTranslateY);
            transform.rotate(spec.faceRotation, (Float.floatToRawIntBits(18.0f) & 4294967295L) | ((long) Float.floatToRawIntBits(18.0f) << 32));
            // The mouth line is 19 plus mouthOffset, so it lies between 19 and 21.
            float f = spec.mouthOffset + 19.0f;
            if (spec.isSmiling) {
                PathWrapper mouthPath = PathFactory.create();
                Path path = mouthPath.path;
                // The smile is one cubic curve from 15 to 21 whose control points sit one unit
                // past the mouth line.
                path.moveTo(15.0f, f);
                float f2 = f + 1.0f;
                path.cubicTo(17.0f, f2, 19.0f, f2, 21.0f, f);
                DrawingScope.drawPath(scope, mouthPath, spec.contrastColor, 0.0f, new StrokeStyle(1.0f, 0.0f, 1, 0, 26), 52);
            } else {
                PathWrapper mouthPath2 = PathFactory.create();
                Path path = mouthPath2.path;
                // A non-smiling mouth is a closed half ellipse with a 180 degree sweep, inside a
                // 10 by 7.5 box centred on the mouth line. The bounds RectF is created lazily and
                // stored on the wrapper.
                float top = f - 3.75f;
                float bottom = f + 3.75f;
                RectF bounds = mouthPath2.bounds;
                if (bounds == null) {
                    bounds = new RectF();
                    mouthPath2.bounds = bounds;
                }
                bounds.set(13.0f, top, 23.0f, bottom);
                path.arcTo(mouthPath2.bounds, 0.0f, 180.0f, false);
                path.close();
                DrawingScope.drawPath(scope, mouthPath2, spec.contrastColor, 0.0f, null, 60);
            }
            // The two eye positions move apart by the same eyeSpread, one below 14 and one above
            // 20.
            drawEye(scope, spec, 14.0f - eyeSpread);
            drawEye(scope, spec, eyeSpread + 20.0f);
        } finally {
            // The restore runs even if drawing throws, so the caller's canvas transform and size
            // are brought back.
            DrawContexts.restoreState(drawContext, previousSize);
        }
    }

    public static final void drawBackground(DrawingScope scope, AvatarSpec spec) {
        DrawingContext drawContext = scope.getDrawContext();
        long previousSize = drawContext.getSize();
        drawContext.getCanvas().save();
        try {
            CanvasTransform transform = (CanvasTransform) drawContext.transform;
            transform.translate(spec.shapeTranslateX, spec.shapeTranslateY);
            transform.rotate(spec.shapeRotation, (Float.floatToRawIntBits(18.0f) & 4294967295L) | ((long) Float.floatToRawIntBits(18.0f) << 32));
            // A packed 0L pivot scales about the origin, after the translate and the rotation
            // about (18, 18).
            transform.scale(spec.shapeScale, spec.shapeScale, 0L);
            // Corner radius 36 rounds the 36 by 36 rectangle as far as it allows. Radius 6 leaves
            // a square with soft corners.
            float cornerRadius = spec.isRound ? 36.0f : 6.0f;
            DrawingScope.drawRoundRect(scope, spec.backgroundColor, 0L, (Float.floatToRawIntBits(36.0f) & 4294967295L) | ((long) Float.floatToRawIntBits(36.0f) << 32), (4294967295L & Float.floatToRawIntBits(cornerRadius)) | ((long) Float.floatToRawIntBits(cornerRadius) << 32), null, 240);
        } finally {
            DrawContexts.restoreState(drawContext, previousSize);
        }
    }

    /**
     * Returns hash mod modulus, negated when the digit selected by digit (1 for tens, 2 for
     * hundreds) is even. For 1234 with modulus 10, digit 1 gives 4 and digit 2 gives -4. A null
     * digit is never negated.
     */
    public static final float hashToOffset(long hash, long modulus, Integer digit) {
        // For the non-negative hashes Avatar passes, the remainder is 0..modulus-1, so results lie
        // in -(modulus-1)..modulus-1. A zero remainder on the negated path gives -0.0f.
        long remainder = hash % modulus;
        if (digit != null) {
            int intValue = digit;
            long divisor = 1L;
            // The loop builds 10 to the power digit. A digit of 0 would leave the divisor at 1 and
            // test the ones digit.
            for (int i = 0; i < intValue; i++) {
                divisor *= 10L;
            }
            // An even digit at that position flips the sign
            if (hash / divisor % 10L % 2L == 0L) {
                return -(float) remainder;
            }
        }
        return remainder;
    }
}
