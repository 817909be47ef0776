package unnamed;

/** Stands in for a Compose changelist operation's argument container (PushStackStep reads its first object). */
public interface Frame {
    Object get(int index);
}
