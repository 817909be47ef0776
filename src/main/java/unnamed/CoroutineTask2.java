/*
 * Packs seventeen small coroutine bodies into one class, picked by the label field: filtering
 * items into view-model events, swapping a job held in a shared slot, bounded comparisons,
 * state-flow updates, preference and API-key writes, running a blocking computation under a cancel
 * guard, and single calls on captured callbacks. Each body is used in the same order: invoke casts
 * its first argument, create builds a fresh task carrying that argument as data plus the captured
 * object, and invokeSuspend runs the body for the label. The two fields data and captured are the
 * only state, and each task's label never changes.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import unnamed.playback.PlaybackState;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Two-argument suspend lambda whose behaviour is chosen entirely by label; invoke, create and
 * invokeSuspend each switch on it with the same cases, so a new behaviour needs a matching case in
 * all three.
 */
public final class CoroutineTask2 extends SuspendLambda implements Function2 {
    /**
     * Selects the body: 0 to 15 have their own cases, and any other value, including the 16 that
     * create gives the default case, falls to the default branch everywhere.
     */
    public final int label;
    /**
     * Per-run input, usually the value passed to create; it stays null after the three-argument
     * constructor until create assigns it.
     */
    public Object data;
    /**
     * Object bound when the lambda is built, such as a view model, a state flow or a store, and
     * shared by every task that create derives from this one.
     */
    public final Object captured;

    /**
     * Builds a label-14 task with the item already in data, which is why create for label 14
     * passes data and captured back through this constructor.
     */
    public CoroutineTask2(RecommendationViewModel vm, Channel item, Continuation continuation) {
        super(2, continuation);
        this.label = 14;
        this.captured = vm;
        this.data = item;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every branch creates a fresh task and runs its body at once with Unit; branches 1, 2, 4,
        // 6 and 7 return the body's value, and the others discard it and return Unit.
        switch (this.label) {
            case 0: {
                List items = (List) p1;
                CoroutineTask2 cont = (CoroutineTask2) create((Continuation) p2, (Object) items);
                Unit unit = Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) p1;
                CoroutineTask2 cont = (CoroutineTask2) this.create((Continuation) p2, (Object) scope);
                Unit unit = Unit.INSTANCE;
                Object result = cont.invokeSuspend(unit);
                return result;
            }
            case 2: {
                Bounded upperBound = (Bounded) p1;
                CoroutineTask2 cont = (CoroutineTask2) this.create((Continuation) p2, (Object) upperBound);
                Object result = cont.invokeSuspend(Unit.INSTANCE);
                return result;
            }
            case 3: {
                CoroutineScope scope = (CoroutineScope) p1;
                CoroutineTask2 cont = (CoroutineTask2) this.create((Continuation) p2, (Object) scope);
                Unit unit = Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                CoroutineScope scope = (CoroutineScope) p1;
                CoroutineTask2 cont = (CoroutineTask2) this.create((Continuation) p2, (Object) scope);
                Unit unit = Unit.INSTANCE;
                Object result = cont.invokeSuspend(unit);
                return result;
            }
            case 5: {
                SettingsStore store = (SettingsStore) p1;
                CoroutineTask2 cont = (CoroutineTask2) this.create((Continuation) p2, (Object) store);
                Unit unit = Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
            case 6: {
                CoroutineScope scope = (CoroutineScope) p1;
                CoroutineTask2 cont = (CoroutineTask2) this.create((Continuation) p2, (Object) scope);
                Unit unit = Unit.INSTANCE;
                return cont.invokeSuspend(unit);
            }
            case 7: {
                SourceProvider provider = (SourceProvider) p1;
                CoroutineTask2 cont = (CoroutineTask2) this.create((Continuation) p2, (Object) provider);
                Object result = cont.invokeSuspend(Unit.INSTANCE);
                return result;
            }
            case 8: {
                CoroutineScope scope = (CoroutineScope) p1;
                CoroutineTask2 cont = (CoroutineTask2) this.create((Continuation) p2, (Object) scope);
                Unit unit = Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                CoroutineScope scope = (CoroutineScope) p1;
                CoroutineTask2 cont = (CoroutineTask2) this.create((Continuation) p2, (Object) scope);
                Unit unit = Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
            case 10: {
                CoroutineScope scope = (CoroutineScope) p1;
                CoroutineTask2 cont = (CoroutineTask2) this.create((Continuation) p2, (Object) scope);
                Unit unit = Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
            case 11: {
                CoroutineScope scope = (CoroutineScope) p1;
                CoroutineTask2 cont = (CoroutineTask2) this.create((Continuation) p2, (Object) scope);
                Unit unit = Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
            case 12: {
                CoroutineScope scope = (CoroutineScope) p1;
                CoroutineTask2 cont = (CoroutineTask2) this.create((Continuation) p2, (Object) scope);
                Unit unit = Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
            case 13: {
                CoroutineScope scope = (CoroutineScope) p1;
                CoroutineTask2 cont = (CoroutineTask2) this.create((Continuation) p2, (Object) scope);
                Unit unit = Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
            case 14: {
                CoroutineScope scope = (CoroutineScope) p1;
                CoroutineTask2 coroutine = (CoroutineTask2) this.create((Continuation) p2, (Object) scope);
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 15: {
                CoroutineScope scope = (CoroutineScope) p1;
                CoroutineTask2 cont = (CoroutineTask2) this.create((Continuation) p2, (Object) scope);
                Unit unit = Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
            // Handles label 16 and any other unlisted label with the scope-typed cast.
            default: {
                CoroutineScope scope = (CoroutineScope) p1;
                CoroutineTask2 cont = (CoroutineTask2) this.create((Continuation) p2, (Object) scope);
                Unit unit = Unit.INSTANCE;
                cont.invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Gives each run its own task so data from one run never leaks into another; the label is
     * copied over and the value argument becomes the new task's data.
     */
    @Override
    public final Continuation create(Continuation continuation, Object value) {
        switch (this.label) {
            case 0: {
                CoroutineTask2 task = new CoroutineTask2((RecommendationViewModel) this.captured, continuation, 0);
                task.data = value;
                return task;
            }
            case 1: {
                CoroutineTask2 task = new CoroutineTask2((JobHolder) this.captured, continuation, 1);
                task.data = value;
                return task;
            }
            case 2: {
                CoroutineTask2 task = new CoroutineTask2((Bounded) this.captured, continuation, 2);
                task.data = value;
                return task;
            }
            case 3: {
                // Labels 3 and 8 to 16 build the task from this task's own data and captured
                // fields, and the value argument is not used.
                return new CoroutineTask2(3, continuation, (Float) this.data, (StateFlow) this.captured);
            }
            case 4: {
                CoroutineTask2 task = new CoroutineTask2((Computation) this.captured, continuation, 4);
                task.data = value;
                return task;
            }
            case 5: {
                CoroutineTask2 task = new CoroutineTask2((Long) this.captured, continuation, 5);
                task.data = value;
                return task;
            }
            case 6: {
                CoroutineTask2 task = new CoroutineTask2((Function2) this.captured, continuation, 6);
                task.data = value;
                return task;
            }
            case 7: {
                CoroutineTask2 task = new CoroutineTask2((ChannelProvider) this.captured, continuation, 7);
                task.data = value;
                return task;
            }
            case 8: {
                return new CoroutineTask2(8, continuation, (String) this.data, (ApiKeyStore) this.captured);
            }
            case 9: {
                return new CoroutineTask2(9, continuation, (String) this.data, (StateFlow) this.captured);
            }
            case 10: {
                return new CoroutineTask2(10, continuation, (StateFlow) this.data, (StateFlow) this.captured);
            }
            case 11: {
                return new CoroutineTask2(11, continuation, (ItemsHolder) this.data, (RecommendationViewModel) this.captured);
            }
            case 12: {
                return new CoroutineTask2(12, continuation, (PlaybackState) this.data, (PositionEvent) this.captured);
            }
            case 13: {
                return new CoroutineTask2(13, continuation, (Function1) this.data, (Channel) this.captured);
            }
            case 14: {
                // Goes through the constructor that sets label 14 itself, keeping the channel in
                // data and the view model in captured.
                return new CoroutineTask2((RecommendationViewModel) this.captured, (Channel) this.data, continuation);
            }
            case 15: {
                return new CoroutineTask2(15, continuation, (Failure) this.data, (StateFlow) this.captured);
            }
            default: {
                // The task gets label 16, so invoke and invokeSuspend on it fall to their default
                // branches.
                return new CoroutineTask2(16, continuation, (Function1) this.data, (List) this.captured);
            }
        }
    }

    /**
     * The outer catch passes every throwable through rethrow unchanged, so failures from
     * throwOnFailure or from a body reach the caller as they are, without wrapping.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.label) {
                case 0: {
                    List<ItemInfo> items = (List) this.data;
                    // Rethrows the failure if the coroutine resumed with one, before the list is
                    // read.
                    ResultKt.throwOnFailure(result);
                    ArrayList selected = new ArrayList();
                    // Keeps only items whose tag is null or blank; for tags null, "x" and "  " the
                    // first and third items are kept.
                    for (Object item : items) {
                        ItemInfo info = (ItemInfo) item;
                        if (info.tag != null && !StringsKt.isBlank(info.tag)) continue;
                        selected.add(item);
                    }
                    RecommendationViewModel vm = (RecommendationViewModel) this.captured;
                    Iterator iterator = ((Iterable) selected).iterator();
                    while (iterator.hasNext()) {
                        ItemInfo item2 = (ItemInfo) iterator.next();
                        String title = item2.title;
                        String blurb = item2.subtitle;
                        StreamType type = item2.type;
                        // A null title falls back to fallbackTitle, while the subtitle and type
                        // are passed even when null.
                        vm.sendEvent(title == null ? item2.fallbackTitle : title, blurb, type);
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope alignedScope = (CoroutineScope) this.data;
                    JobHolder holder2 = (JobHolder) this.captured;
                    // Takes the pending job and empties the slot in one atomic step, so two
                    // concurrent runs can't both get the same old job.
                    Job incomingPendingJob = (Job) holder2.jobRef.getAndSet(null);
                    // The launched body receives the old job and the holder, so any work on the
                    // old job happens inside the new coroutine rather than here.
                    Job launchedJob = CoroutineUtils.launch(alignedScope, null, null, new JobCanceller(18, null, incomingPendingJob, holder2), 3);
                    boolean launchSucceeded = false;
                    // Store the new job only while the slot is still empty
                    while (true) {
                        // Stores the new job only if the slot is still empty; a job placed there
                        // by another run in the meantime is left untouched.
                        if (holder2.jobRef.compareAndSet(null, (Object) launchedJob)) {
                            launchSucceeded = true;
                        } else if (holder2.jobRef.get() == null) {
                            // The slot emptied again after the compareAndSet failed, so the store
                            // is retried.
                            continue;
                        }
                        // True means this run's job now sits in the slot; false means another job
                        // was already there and the new one is not stored.
                        return launchSucceeded;
                    }
                }
                case 2: {
                    ResultKt.throwOnFailure(result);
                    Bounded progressValue = (Bounded) this.data;
                    // True only for a BoundedValue whose value is at most the captured one's: 5
                    // against 7 gives true, 8 against 7 gives false, and any other Bounded subtype
                    // gives false.
                    boolean succeeded = progressValue instanceof BoundedValue
                            && ((BoundedValue) progressValue).value <= ((BoundedValue) (Bounded) this.captured).value;
                    return succeeded;
                }
                case 3: {
                    ResultKt.throwOnFailure(result);
                    Float progress = (Float) this.data;
                    // A null progress leaves the flow's current value in place.
                    if (progress != null) {
                        ((StateFlow) this.captured).setValue(progress);
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    CoroutineScope alignedScope2;
                    alignedScope2 = (CoroutineScope) this.data;
                    ResultKt.throwOnFailure(result);
                    CoroutineContext contextWithGuard = alignedScope2.getCoroutineContext();
                    Computation command = (Computation) this.captured;
                    try {
                        // Lets the catch below compile; the calls may throw it undeclared
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // The guard is attached to the wrapped context before the computation
                        // starts, so cancellation of that context can reach it while compute runs.
                        CancelGuard cancelGuard = new CancelGuard();
                        CoroutineContext injectedContext = LongComparison.wrap(contextWithGuard);
                        cancelGuard.handle = LongComparison.attach(injectedContext, true, cancelGuard);
                        // Reads the guard state with a volatile read: states 0, 2 and 3 go on to
                        // run the computation, and any other state goes to onInvalidState.
                        while (true) {
                            Unsafe unsafe = UnsafeHolder.UNSAFE;
                            long stateOffset = CancelGuard.stateOffset;
                            int currentLoopState = unsafe.getIntVolatile(cancelGuard, stateOffset);
                            if (currentLoopState != 0) {
                                if (currentLoopState != 2 && currentLoopState != 3) {
                                    // The throw after this call always ends the branch, so the
                                    // loop cannot go on with an unknown state.
                                    CancelGuard.onInvalidState(currentLoopState);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(cancelGuard, stateOffset, currentLoopState, 0)) {
                                continue;
                            }
                            try {
                                // The finally releases the guard on both a normal return and a
                                // thrown exception, so the handle never outlives the call.
                                return command.compute();
                            }
                            finally {
                                cancelGuard.release();
                            }
                        }
                    }
                    catch (InterruptedException ex) {
                        // Reports an interrupt during the blocking call as coroutine cancellation,
                        // keeping the interrupt as its cause.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(ex);
                    }
                }
                case 5: {
                    SettingsStore store = (SettingsStore) this.data;
                    ResultKt.throwOnFailure(result);
                    Long value = (Long) this.captured;
                    // getClass calls are used only as null checks: each throws
                    // NullPointerException on a null receiver and otherwise has no effect.
                    SettingsKeys.getInstance().getClass();
                    // A null value removes the key. A non-null value overwrites it.
                    if (value == null) {
                        PreferenceKey key = SettingsKeys.KEY;
                        store.getClass();
                        key.getClass();
                        // Makes the store editable before its data map is changed directly.
                        store.ensureMutable();
                        store.data.remove(key);
                    } else {
                        PreferenceKey key = SettingsKeys.KEY;
                        store.getClass();
                        key.getClass();
                        // Overwrites any earlier value for the same key.
                        store.set(key, value);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    ResultKt.throwOnFailure(result);
                    CoroutineContext context = ((CoroutineScope) this.data).getCoroutineContext();
                    // Reads the context element under the job key and casts it to Dispatcher; a
                    // missing element fails the getClass null check just below.
                    ContextElement existingJob = context.get(JobKey.KEY);
                    existingJob.getClass();
                    Dispatcher dispatcher = (Dispatcher) existingJob;
                    Awaiter waiter = SettingsWidgets.createDefaultScope();
                    // The launched task completes the waiter with the captured function's outcome,
                    // which the code below reads.
                    CoroutineTask task = new CoroutineTask(6, null, waiter, (Function2) this.captured);
                    // UNDISPATCHED starts the task right away on this thread, so a body that
                    // finishes without suspending leaves the waiter completed before the loop.
                    CoroutineUtils.launchIn(DefaultProvider.INSTANCE, dispatcher, CoroutineStart.UNDISPATCHED, task);
                    // While the waiter is still running, the first await that returns without an
                    // interrupt ends the body with its value; an interrupt loops back to check
                    // completion again.
                    while (!waiter.isCompleted()) {
                        try {
                            // Lets the catch below compile; the call may throw it undeclared
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            Object temp = Await.await(dispatcher, new AwaitCallback(waiter, null, 14));
                            return temp;
                        }
                        catch (InterruptedException interruptedException) {
                            // interrupted: check for completion again
                        }
                    }
                    // Reached only once the waiter has completed, so its stored result is read
                    // directly.
                    Object state = waiter.getResult();
                    Object outcome = null;
                    if (!(state instanceof Pending)) {
                        if (state instanceof CompletedExceptionally) {
                            // A failed waiter rethrows its original cause instead of returning a
                            // value.
                            throw ((CompletedExceptionally) state).cause;
                        }
                        outcome = MediaUtils.unwrapValue(state);
                    } else {
                        // A Pending state is logged and the body returns null.
                        ErrorLogger.log("This job has not completed yet");
                    }
                    return outcome;
                }
                case 7: {
                    ResultKt.throwOnFailure(result);
                    SourceProvider key = (SourceProvider) this.data;
                    ScopedSuspendLambda lambda = new ScopedSuspendLambda(22, null, (ChannelProvider) this.captured, key);
                    // Only builds and returns a flow wrapper holding the provider and the key;
                    // this body does not collect it.
                    return new FlowWrapper(8, (Function2) lambda);
                }
                case 8: {
                    String trimmedKey;
                    String holder = null;
                    ApiKeyStore store = (ApiKeyStore) this.captured;
                    ResultKt.throwOnFailure(result);
                    String key2 = (String) this.data;
                    // Trims the key and treats null, empty or all-blank input as no key: "  abc "
                    // is stored as "abc", and "   " removes the entry.
                    if (key2 != null && !StringsKt.isBlank(trimmedKey = StringsKt.trim(key2).toString())) {
                        holder = trimmedKey;
                    }
                    Object value2 = store.preferences.getValue();
                    value2.getClass();
                    SharedPreferences.Editor editor = ((SharedPreferences) value2).edit();
                    // A null holder removes the stored entry, so clearing and storing share one
                    // path.
                    if (holder == null) {
                        editor.remove("tmdb_api_key");
                    } else {
                        editor.putString("tmdb_api_key", holder);
                    }
                    // apply queues the write without blocking, and the updater is called right
                    // after with the same trimmed value or null.
                    editor.apply();
                    store.apiKeyUpdater.update(holder);
                    return Unit.INSTANCE;
                }
                case 9: {
                    StateFlow selected2;
                    selected2 = (StateFlow) this.captured;
                    ResultKt.throwOnFailure(result);
                    String id = (String) this.data;
                    // A null id leaves the list unchanged; otherwise the list is rebuilt only when
                    // contains reports that the id is not in a copy of the current value.
                    if (id != null) {
                        boolean contains = LongComparison.contains(ListUtils.copyOf((List) selected2.getValue()), id);
                        if (!contains) {
                            // Builds the new list with removeItem, appendItem and takeLastOf with
                            // bound 3, then publishes it as one setValue.
                            selected2.setValue(ListUtils.takeLastOf(3, ListUtils.appendItem(ListUtils.removeItem((List) selected2.getValue(), id), id)));
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    ResultKt.throwOnFailure(result);
                    // Unboxes the data flow's value, so a null Boolean there throws
                    // NullPointerException; the captured flow is set to false only when the value
                    // is false.
                    boolean isOff = (Boolean) ((StateFlow) this.data).getValue() == false;
                    if (isOff) {
                        ((StateFlow) this.captured).setValue(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    Iterator iterator;
                    ResultKt.throwOnFailure(result);
                    // Passes at most the first ten snapshot items, by limitTo's bound of 10, to
                    // onItemSelected in order.
                    Iterable items2 = ListUtils.limitTo(((ItemsHolder) this.data).getSnapshot().items, 10);
                    iterator = items2.iterator();
                    while (iterator.hasNext()) {
                        Channel channel = (Channel) iterator.next();
                        ((RecommendationViewModel) this.captured).onItemSelected(channel);
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    ResultKt.throwOnFailure(result);
                    PlaybackState playbackState = (PlaybackState) this.data;
                    long eventTime = ((PositionEvent) this.captured).timestamp;
                    MutableStateImpl mutableState = playbackState.positionState;
                    Long active = (Long) mutableState.getValue();
                    if (active != null) {
                        boolean inactive;
                        long activePosition = active.longValue();
                        inactive = (Boolean) playbackState.bufferingState.getValue();
                        // Clears the position only when not buffering and the event lies within
                        // 3000 of it: position 10000 with event 12500 (gap 2500) clears it, and
                        // event 14000 (gap 4000) keeps it.
                        if (!inactive && Math.abs(eventTime - activePosition) <= 3000L) {
                            mutableState.setValue(null);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 13: {
                    ResultKt.throwOnFailure(result);
                    ((Function1) this.data).invoke((Channel) this.captured);
                    return Unit.INSTANCE;
                }
                case 14: {
                    ResultKt.throwOnFailure(result);
                    ((RecommendationViewModel) this.captured).onItemChanged((Channel) this.data);
                    return Unit.INSTANCE;
                }
                case 15: {
                    ResultKt.throwOnFailure(result);
                    StateFlow guard = (StateFlow) this.captured;
                    // The first run with a false guard only sets it to true; each later run, with
                    // the guard already true, dispatches the failure.
                    if ((Boolean) guard.getValue()) {
                        ResultKt.dispatchFailure((Failure) this.data);
                    } else {
                        guard.setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    ResultKt.throwOnFailure(result);
                    ((Function1) this.data).invoke((List) this.captured);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // The declared RuntimeException return lets callers write throw rethrow(...), which
            // the compiler treats as always ending the method.
            throw rethrow(thrown);
        }
    }

    /**
     * Used by create for labels 3, 8 to 13, 15 and 16, filling both fields at once.
     */
    public CoroutineTask2(int label, Continuation continuation, Object data, Object captured) {
        super(2, continuation);
        this.label = label;
        this.data = data;
        this.captured = captured;
    }

    /**
     * Used by create for labels 0, 1, 2, 4, 5, 6 and 7; create assigns data right after
     * construction.
     */
    public CoroutineTask2(Object captured, Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.captured = captured;
    }

    // Rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so a checked exception is thrown as it is
        // without appearing in the method signature.
        throw (T) thrown;
    }
}
