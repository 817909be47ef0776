package unnamed;

/** Stands in for kotlinx.coroutines.ThreadContextElement (named jt4): c() updates the thread's context and returns the old value. */
public interface jt4 extends vl0 {
    Object c();
}
