package unnamed;

/** Stands in for a Compose changelist entry: the target that PushStackStep switches to. */
public final class Entry {
    public final Object target;

    public Entry(Object target) {
        this.target = target;
    }
}
