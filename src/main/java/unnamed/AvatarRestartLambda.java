/*
 * Stores the name, size, modifier, palette and masks of one Avatar call and repeats that call when
 * invoked. Unlike the sk1 restarts, this one casts the composer to UiComposer.
 */
package unnamed;

import java.util.List;

/** The restart block of Avatar: runs it again with the same arguments, as the Compose compiler generates. */
public final class AvatarRestartLambda implements kotlin.jvm.functions.Function2 {
    private final String name;
    private final float size;
    private final UiModifier modifier;
    private final List palette;
    private final int changed;
    private final int defaults;

    public AvatarRestartLambda(String name, float size, UiModifier modifier, List palette, int changed, int defaults) {
        this.name = name;
        this.size = size;
        this.modifier = modifier;
        this.palette = palette;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).getClass();
        // defaults passes through as stored, while changed gets bit 0 set first, so 4 becomes 5.
        AvatarColors.Avatar(name, size, modifier, palette, (UiComposer) composer, ru2.p(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
