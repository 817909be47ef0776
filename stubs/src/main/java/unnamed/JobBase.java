package unnamed;

/**
 * Stands in for kotlinx.coroutines' JobSupport as its copy of JobImpl (ResolvedNode) uses it, handing on to the
 * real JobSupport: initParent is initParentJob and also links a JobBase parent (ChildEntry, read through
 * PARENT_OFFSET), handlesException and onCancelComplete are its properties, makeCompleting its own.
 */
public class JobBase extends kotlinx.coroutines.JobSupport {
    public static final long PARENT_OFFSET;
    volatile ChildLink parent;

    static {
        try {
            PARENT_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(JobBase.class.getDeclaredField("parent"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public JobBase(boolean active) {
        super(active);
    }

    protected final void initParent(kotlinx.coroutines.Job job) {
        initParentJob(job);
        if (job instanceof JobBase) parent = new ChildEntry((JobBase) job);
    }

    public boolean handlesException() {
        return true;
    }

    public boolean onCancelComplete() {
        return false;
    }

    @Override
    public boolean getHandlesException$kotlinx_coroutines_core() {
        return handlesException();
    }

    @Override
    public boolean getOnCancelComplete$kotlinx_coroutines_core() {
        return onCancelComplete();
    }

    public final boolean makeCompleting(Object value) {
        return makeCompleting$kotlinx_coroutines_core(value);
    }
}

/** Stands in for kotlinx.coroutines' ChildHandle: a job's link to its parent. */
interface ChildLink {
}

/** Stands in for kotlinx.coroutines' JobNode: the job it belongs to. */
abstract class JobEntry {
    abstract JobBase getJob();
}

/** Stands in for kotlinx.coroutines' ChildHandleNode: the parent handle leading to the parent job. */
final class ChildEntry extends JobEntry implements ChildLink {
    private final JobBase job;

    ChildEntry(JobBase job) {
        this.job = job;
    }

    @Override
    JobBase getJob() {
        return job;
    }
}
