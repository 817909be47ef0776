package unnamed;

public final class SingleArgBinding extends BaseLayoutNode {
    public static final SingleArgBinding INSTANCE = new SingleArgBinding(0, 1, 1);

    @Override
    public final void measure(ArgContainer args, NodeApplier applier, SlotEditor slots, RememberTracker tracker, ErrorContext context) {
        Clock2 clock2 = (Clock2) args.getObject(0);
        tracker.effects.add(clock2);
    }

    public SingleArgBinding(int ints, int objects, int extra) {
        super(ints, objects, extra);
    }
}
