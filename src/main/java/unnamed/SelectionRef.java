/*
 * Forwards a MediaKind to the receiver's selectCategoryKind, casting the receiver to
 * SettingsViewModel; of the constructor's arguments only the receiver is kept, and every call
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A bound reference to a member returning nothing: 9 is SettingsViewModel::selectCategoryKind. */
public final class SelectionRef implements Function1, ReferenceFunction {
    private final Object receiver;

    public SelectionRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.receiver = receiver;
    }

    @Override
    public Object invoke(Object kind) {
        ((SettingsViewModel) this.receiver).selectCategoryKind((MediaKind) kind);
        return Unit.INSTANCE;
    }
}
