/*
 * Holds the suspended state for SuspendingTask.runTask. x stores the resumed result, sets the top
 * bit of resultState, then calls runTask on scope again, passing itself.
 */
package unnamed;

public final class RunTaskContinuation extends vk0 {
    public TimedFlag owner;
    public Object result;
    public int resultState;
    public final SuspendingTask scope;

    public RunTaskContinuation(SuspendingTask task, vk0 completion) {
        super(completion);
        this.scope = task;
    }

    @Override
    public final Object x(Object object) {
        this.result = object;
        this.resultState |= Integer.MIN_VALUE;
        return this.scope.runTask(null, this);
    }
}
