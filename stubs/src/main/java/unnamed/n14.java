package unnamed;

/** Stands in for a Compose holder of a state (named n14) as ServiceFactory case 4 reads it: a.h() is the state's value. */
public final class n14 {
    public State a;

    /** A state whose h() reads its value. */
    public interface State {
        Object h();
    }
}
