package unnamed;

/** Stands in for Compose's TextFieldScrollerPosition (named ir4) as its Saver reads it: a.h() the offset, f the orientation. */
public final class ir4 {
    public n14.State a;
    public ew2 f;
}
