package unnamed;

/** Stands in for kotlinx.coroutines' SupervisorJob() (invented name). */
public final class JobHolder {
    public static JobHandle newJob() {
        return new JobHandle();
    }
}
