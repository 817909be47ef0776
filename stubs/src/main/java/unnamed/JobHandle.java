package unnamed;

/**
 * Stands in for the CompletableJob that kotlinx.coroutines' SupervisorJob() makes (invented name):
 * the real JobImpl, whose children fail alone.
 */
public class JobHandle extends kotlinx.coroutines.JobImpl {
    public JobHandle() {
        super(null);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
