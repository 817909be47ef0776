/*
 * Node whose measure step takes a Function0 from object slot 0 of its arguments and queues it in
 * the tracker's effects list.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SingleArgBinding extends BaseLayoutNode {
    public static final SingleArgBinding INSTANCE = new SingleArgBinding(0, 1, 1);

    @Override
    public final void measure(ArgContainer args, NodeApplier applier, SlotEditor slots, RememberTracker tracker, ErrorContext context) {
        Function0 clock2 = (Function0) args.getObject(0);
        // Appends without running it, so the function runs only when the tracker processes its
        // effects.
        tracker.effects.add(clock2);
    }

    public SingleArgBinding(int ints, int objects, int extra) {
        super(ints, objects, extra);
    }
}
