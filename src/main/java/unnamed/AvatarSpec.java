package unnamed;

/**
 * A generated avatar's features, derived once from its name: the face and background colours, the
 * colour that contrasts with the background, the background shape's offset, turn and scale, round or
 * square, smiling or not, and the face's eye spread, mouth offset, turn and offset.
 */
public final class AvatarSpec {
    public final long faceColor;
    public final long backgroundColor;
    public final long contrastColor;
    public final float shapeTranslateX;
    public final float shapeTranslateY;
    public final float shapeRotation;
    public final float shapeScale;
    public final boolean isRound;
    public final boolean isSmiling;
    public final float eyeSpread;
    public final float mouthOffset;
    public final float faceRotation;
    public final float faceTranslateX;
    public final float faceTranslateY;

    public AvatarSpec(long faceColor, long backgroundColor, long contrastColor, float shapeTranslateX, float shapeTranslateY,
            float shapeRotation, float shapeScale, boolean isRound, boolean isSmiling, float eyeSpread, float mouthOffset,
            float faceRotation, float faceTranslateX, float faceTranslateY) {
        this.faceColor = faceColor;
        this.backgroundColor = backgroundColor;
        this.contrastColor = contrastColor;
        this.shapeTranslateX = shapeTranslateX;
        this.shapeTranslateY = shapeTranslateY;
        this.shapeRotation = shapeRotation;
        this.shapeScale = shapeScale;
        this.isRound = isRound;
        this.isSmiling = isSmiling;
        this.eyeSpread = eyeSpread;
        this.mouthOffset = mouthOffset;
        this.faceRotation = faceRotation;
        this.faceTranslateX = faceTranslateX;
        this.faceTranslateY = faceTranslateY;
    }
}
