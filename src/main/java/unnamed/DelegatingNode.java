/*
 * Forwards getTarget and apply to one wrapped delegate chosen by kind: 0 means FirstDelegate and
 * any other value means SecondDelegate.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DelegatingNode implements Applicable, Targetable {

    public final int kind;

    public final Object delegate;

    @Override
    public final Target getTarget() {
        switch(kind) {
            case 0:  return ((FirstDelegate) delegate).target;
            default: return ((SecondDelegate) delegate).target;
        }
    }

    @Override
    public final Object apply(String name, Function1 block, Continuation2 continuation) {
        switch(kind) {
            case 0 : return ((FirstDelegate) delegate).apply(name, block, continuation);
            default: return ((SecondDelegate) delegate).apply(name, block, continuation);
        }
    }

    /**
     * delegate must be an instance of the type that kind selects, since each method casts it
     * without checking first.
     */
    public DelegatingNode(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }
}
