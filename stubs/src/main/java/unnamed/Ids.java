package unnamed;

/** Stands in for the slot writer PushStackStep's operation is given; only named. */
public interface Ids {
}
