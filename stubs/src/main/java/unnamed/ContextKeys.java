package unnamed;

import kotlinx.coroutines.Job;

/** Stands in for kotlinx.coroutines' Job.Key (invented name). */
public final class ContextKeys {
    public static final Job.Key JOB = Job.Key;
}
