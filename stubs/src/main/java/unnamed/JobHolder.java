package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stands in for kotlinx.coroutines' SupervisorJob() (invented name), and for a holder of one job
 * slot (jobRef) that a new job takes over from the previous one.
 */
public final class JobHolder {
    public final AtomicReference<Object> jobRef = new AtomicReference<>();

    public static JobHandle newJob() {
        return new JobHandle();
    }
}
