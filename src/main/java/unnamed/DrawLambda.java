package unnamed;

/** Avatar's draw block (kind 7): the avatar's background shape, then its face over it. */
public final class DrawLambda implements Sink {
    private final AvatarSpec spec;

    public DrawLambda(int kind, AvatarSpec spec) {
        this.spec = spec;
    }

    @Override
    public Object invoke(Object scope) {
        AvatarColors.drawBackground((DrawingScope) scope, spec);
        AvatarColors.drawFace((DrawingScope) scope, spec);
        return kotlin.Unit.INSTANCE;
    }
}
