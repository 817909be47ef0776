package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Compiled Function0 lambdas of the catalogue: 10 the grid's saved state (the index of the item
 * last focused in it, none at first), 11 the default onFocused of an item (does nothing).
 */
public final class CatalogueDefaultLambda implements Function0 {
    private final int kind;

    public CatalogueDefaultLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 10) {
            return ox2.n(null);
        }
        return Unit.INSTANCE;
    }
}
