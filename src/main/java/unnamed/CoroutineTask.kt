/*
 * Runs one of many small suspend blocks as a hand-built state machine: opId chooses the block, and
 * first, second and third hold its captured values or its receiver. A call goes through invoke,
 * which casts the receiver to the type its block expects. create then builds a fresh instance with
 * the same captured values plus the receiver and the caller's continuation, and invokeSuspend
 * starts it with a unit result. In invokeSuspend each branch uses label as its resume point: 0 is
 * a fresh start, and before each suspending call the branch saves the next label and any values it
 * still needs into the fields. A COROUTINE_SUSPENDED return is passed straight up, any other value
 * lets the branch go on at once, and blocks 27 and 28 run in the two private helpers.
 */
package unnamed

import android.database.Cursor
import android.net.Uri

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope as TaskScope
import unnamed.ChannelSendScope as SendScope

/**
 * Shared body for many two-argument suspend blocks. [opId] selects the block that runs,
 * [first], [second] and [third] hold its captured values and [label] its resume point.
 */
class CoroutineTask : SuspendingBlock, Callable2 {
    /**
     * Resume point of the current block. 0 means the block has not started. Each branch sets the
     * next value just before a suspending call, and any value a branch does not expect ends in
     * Errors.illegalState.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction and read by invoke, create and invokeSuspend to pick the block. create
     * hands it on unchanged to the new instance.
     */
    @JvmField
    val opId: Int

    /**
     * Mutable because some blocks use it as scratch across a suspension: block 14 keeps the
     * trimmed URL here, and block 23 keeps the connection, then the tracker.
     */
    @JvmField
    var second: Any? = null

    /**
     * Captured value that never changes after construction. Blocks that need to carry extra state
     * across a suspension write it into first or second instead.
     */
    @JvmField
    val third: Any?

    @JvmField
    var first: Any? = null

    /**
     * Set-up for block 13, the category rename. The parameters are not stored in their listed
     * order: name goes to second and category to third, which is the layout invokeSuspend 13
     * reads.
     */
    constructor(model: PreferencesModel?, category: Category?, name: String?, continuation: Resumable?) : super(2, continuation) {
        opId = 13
        first = model
        third = category
        second = name
    }

    /**
     * Body of block 28. It reads the entry held in third's value, waits 450 ms and then passes
     * that entry to the selector in second. If the holder is empty at the start, it returns unit
     * at once without waiting.
     */
    private fun rotateIndex(result: Any?): Any? {
        // label 0 is the first run. label 1 is the resume after the delay, where the entry saved
        // in first is used again.
        val state = label
        val unit: Any = UnitResult.INSTANCE
        val entry: StreamEntry
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            entry = first as StreamEntry
            ResultChecks.throwIfFailure(result)
        } else {
            ResultChecks.throwIfFailure(result)
            // The entry is read before the wait, so the selector gets the value present at the
            // start even if the holder changes during the 450 ms. Saving it in first lets the
            // resumed run reach it.
            entry = (third as MutableValueHolder).value as StreamEntry? ?: return unit
            first = entry
            label = 1
            // If delay does not suspend, control falls straight through to the select call with
            // the entry already in hand.
            val delayed = Delays.delay(450L, this)
            val suspended: Any = COROUTINE_SUSPENDED
            if (delayed === suspended) {
                return suspended
            }
        }
        (second as EntrySelector).select(entry)
        // Both paths end here, after the entry has been handed to the selector exactly once.
        return unit
    }

    /**
     * Body of block 27. It shows the list entry at the counter's current index through the
     * callback in second, waits 8 seconds, then moves the counter to the next index, wrapping at
     * the end of the list.
     */
    private fun runDelayedSelect(result: Any?): Any? {
        // These casts run on both the first run and the resume, so third and first must still hold
        // the counter and the list when the delay completes.
        val counter = third as IntCounter
        val items = first as List<*>
        val state = label
        val unit: Any = UnitResult.INSTANCE
        if (state != 0) {
            if (state != 1) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwIfFailure(result)
        } else {
            ResultChecks.throwIfFailure(result)
            // If no entry comes back for the current index, the block ends before the modulo step
            // below, so the counter is not advanced.
            val entry = ListHelpers.elementAtOrNull(counter.current(), items) as ListEntry? ?: return unit
            val media = entry.media
            val displayName = media.displayName
            (second as Callable1).invoke(TextEvent(displayName ?: media.name))
            // The event carries the media's display name when there is one, and otherwise its
            // name.
            label = 1
            // The resume for this delay goes to label 1, which skips straight to the counter
            // update.
            val delayed = Delays.delay(8000L, this)
            val suspended: Any = COROUTINE_SUSPENDED
            if (delayed === suspended) {
                return suspended
            }
        }
        // The counter is read again after the wait, so changes made during the 8 seconds are
        // included. Example: three items and a counter of 2 give (2 + 1) % 3 = 0, back to the
        // first item.
        counter.update((counter.current() + 1) % items.size)
        return unit
    }

    /**
     * Entry point as a two-argument block: obj is the receiver and obj2 the caller's continuation.
     * The receiver is cast to the type the block expects, then a fresh instance made by create is
     * started with a unit result. The return is either that block's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val unit: Any = UnitResult.INSTANCE
        when (opId) {
            // Blocks 4 and 23 both run against a transaction connection. Each other named case has
            // its own receiver type, and all remaining opIds take a coroutine scope.
            4, 23 -> {
                val connection = obj as TransactionConnection
                // A new instance runs the block, so this object stays a template that can be
                // invoked again with its own captured values.
                return (create(obj2 as Resumable, connection) as CoroutineTask).invokeSuspend(unit)
            }
            7 -> {
                val scope = obj as EventScope
                return (create(obj2 as Resumable, scope) as CoroutineTask).invokeSuspend(unit)
            }
            8 -> {
                val value = obj as EventValue
                return (create(obj2 as Resumable, value) as CoroutineTask).invokeSuspend(unit)
            }
            17 -> {
                val scope = obj as SendScope
                return (create(obj2 as Resumable, scope) as CoroutineTask).invokeSuspend(unit)
            }
            else -> {
                // For blocks that do not store the receiver, the cast still runs and fails on a
                // receiver that is not a scope.
                val scope = obj as TaskScope
                return (create(obj2 as Resumable, scope) as CoroutineTask).invokeSuspend(unit)
            }
        }
    }

    /**
     * Builds the instance that actually runs. It copies opId and the captured values and attaches
     * the continuation. Where a block needs its receiver, create stores it in first, or in second
     * for block 23. Blocks built from first, second and third alone do not store the receiver.
     */
    override fun create(continuation: Resumable, obj: Any?): Resumable {
        val r = third
        when (opId) {
            // Block 0 carries all three captured values across and ignores the receiver.
            0 -> return CoroutineTask(first as RecordOwner?, second as String?, r as String?, continuation, 0)
            1 -> {
                // Receiver-taking pattern: second and third keep their captured values, and the
                // receiver goes into first, where branch 1 reads it as the coroutine scope.
                val task = CoroutineTask(1, continuation, second as ServiceHolder?, r as RequestState?)
                task.first = obj
                return task
            }
            2 -> {
                val task = CoroutineTask(2, continuation, second as SessionRunner?, r as SessionArgs?)
                task.first = obj
                return task
            }
            3 -> {
                val task = CoroutineTask(3, continuation, second as ScopeOwner?, r as ForwardingBlock?)
                task.first = obj
                return task
            }
            4 -> {
                val task = CoroutineTask(4, continuation, second as String?, r as StatementCallback?)
                task.first = obj
                return task
            }
            // Block 5 drops the receiver. It needs only the pool, the SQL string and the callback.
            5 -> return CoroutineTask(first as ConnectionPool?, second as String?, r as StatementCallback?, continuation, 5)
            6 -> {
                val task = CoroutineTask(6, continuation, second as CompletableValue?, r as Callable2?)
                task.first = obj
                return task
            }
            7 -> {
                val task = CoroutineTask(7, continuation, second as EventSource?, r as EventState?)
                task.first = obj
                return task
            }
            8 -> {
                val task = CoroutineTask(8, continuation, second as EventState?, r as Callable2?)
                task.first = obj
                return task
            }
            9 -> {
                val task = CoroutineTask(9, continuation, second as ValueHolder?, r as AnimatedValue?)
                task.first = obj
                return task
            }
            10 -> return CoroutineTask(first as SeriesItem?, second as Mark?, r as SeriesActions?, continuation, 10)
            11 -> return CoroutineTask(first as SeriesActions?, second as SeriesItem?, r as Callable1?, continuation, 11)
            // Block 12 uses its own constructor, which puts the model in third and the JSON in
            // second. That leaves first free for the import state saved during the suspension.
            12 -> return CoroutineTask(r as PreferencesModel?, second as String?, continuation)
            // Block 13's first, second and third are read back here in the same order its
            // constructor expects: model, category, name.
            13 -> return CoroutineTask(first as PreferencesModel?, r as Category?, second as String?, continuation)
            // Block 14 uses its own constructor: the URL goes in third and the model in first,
            // while second stays free for the URL that is trimmed later.
            14 -> return CoroutineTask(r as String?, first as PreferencesModel?, continuation)
            15 -> {
                val task = CoroutineTask(15, continuation, second as ScopeTag?, r as Callable2?)
                task.first = obj
                return task
            }
            16 -> {
                val task = CoroutineTask(16, continuation, second as GuardedRunner?, r as Callable1?)
                task.first = obj
                return task
            }
            17 -> {
                val task = CoroutineTask(17, continuation, second as ExecutionContext?, r as FlowSource?)
                task.first = obj
                return task
            }
            // The constructor whose first parameter is a String. Here it still puts the name in
            // second and the model in first.
            18 -> return CoroutineTask(second as String?, first as PlaylistImportModel?, r as String?, continuation, 18)
            19 -> return CoroutineTask(first as FileImportModel?, second as String?, r as String?, continuation, 19)
            20 -> return CoroutineTask(first as GestureTask?, second as InputChange?, r as PointerEvent?, continuation, 20)
            21 -> {
                val task = CoroutineTask(21, continuation, second as TaskJob?, r as Callable2?)
                task.first = obj
                return task
            }
            // Block 22 leaves first empty. Its branch uses first only to keep a pending failure
            // while the after hook runs.
            22 -> return CoroutineTask(22, continuation, second as StageRunner?, r as Stage?)
            23 -> {
                // The connection receiver goes into second because block 23 later uses first for
                // the held lock.
                val task = CoroutineTask(r as TableObserverHub?, continuation)
                task.second = obj
                return task
            }
            24 -> return CoroutineTask(first as AnimatedValue?, second as MutableValueHolder?, r as MutableValueHolder?, continuation, 24)
            25 -> return CoroutineTask(second as String?, first as AnimatedValue?, r as MutableValueHolder?, continuation, 25)
            26 -> return CoroutineTask(first as EntrySelector?, second as EntryReference?, r as Callable2?, continuation, 26)
            27 -> return CoroutineTask(first as List<*>?, second as Callable1?, r as IntCounter?, continuation, 27)
            // Block 28 leaves first empty so the entry read before its delay can be parked there.
            28 -> return CoroutineTask(28, continuation, second as EntrySelector?, r as MutableValueHolder?)
            else -> return CoroutineTask(first as TimerMode?, second as Callable0?, r as IntCounter?, continuation, 29)
        }
    }

    /**
     * Runs or resumes the block chosen by opId. result is unit on the first call and the outcome
     * of the awaited call on a resume. Most branches first pass result to
     * ResultChecks.throwIfFailure, so a failure from the awaited call surfaces at its suspension
     * point.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (opId) {
            // Block 0 inserts a name and value pair into the owner's store. If a row comes back,
            // it then touches the record log entry for that row's id.
            0 -> {
                // The store is looked up from first on every entry, so first must still hold the
                // owner when the block resumes.
                val store = (first as RecordOwner).store
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label
                val inserted: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwIfFailure(result)
                            return UnitResult.INSTANCE
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(result)
                    inserted = result
                } else {
                    ResultChecks.throwIfFailure(result)
                    val name = second as String
                    val value = third as String
                    label = 1
                    // label 1 is set before the insert, so a suspended insert resumes at the
                    // branch that takes the inserted row from result.
                    inserted = store.insert(name, value, this)
                    if (inserted === suspended) {
                        return suspended
                    }
                }
                // A null row skips the log step and ends the block at once with unit.
                val row = inserted as RecordRow?
                if (row != null) {
                    // label 2 is the final step: its resume only checks for failure and returns
                    // unit.
                    label = 2
                    val log = store.recordLog
                    val id = row.id
                    if (log.touch(id, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            // Block 1 starts an async child in the scope from first, on the dispatcher from the
            // holder's config, and awaits it. The awaited value becomes this block's result.
            1 -> {
                val requestState = third as RequestState
                val holder = second as ServiceHolder
                val scope = first as TaskScope
                val state = label
                val awaited: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwIfFailure(result)
                        awaited = result
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        awaited = null
                    }
                } else {
                    ResultChecks.throwIfFailure(result)
                    // The child block receives the same holder and request state this block
                    // captured.
                    val deferred = CoroutineBuilders.startAsync(
                        scope,
                        holder.config.dispatcher.value as ExecutionContext,
                        ScopedBlock(20, null, holder, requestState),
                        2
                    )
                    val pending = requestState.pending
                    // first is cleared before suspending, so the scope is not kept alive while the
                    // await is pending.
                    first = null
                    label = 1
                    // await's return is handed back unchanged, whether it is the value or the
                    // suspension marker.
                    awaited = deferred.await(this)
                }
                return awaited
            }
            // Block 2 delegates the whole session to the runner, passing scope, arguments and this
            // continuation.
            2 -> {
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label
                var outcome: Any? = null
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwIfFailure(result)
                        outcome = UnitResult.INSTANCE
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwIfFailure(result)
                    val scope = first as TaskScope
                    val runner = second as SessionRunner
                    val args = third as SessionArgs
                    label = 1
                    // The branch reports suspension no matter what runSession returns. The unit
                    // result is produced only when this continuation is later resumed with label
                    // 1.
                    runner.runSession(scope, args, this)
                    outcome = suspended
                }
                return outcome
            }
            // Block 3 switches to the immediate main dispatcher and runs a ScopedTask there. The
            // task is built from the owner in second, the scope in first and the forwarding block
            // in third.
            3 -> {
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    val scope = first as TaskScope
                    val defaultDispatcher = DispatcherRegistry.DEFAULT
                    val mainDispatcher = MainDispatchers.main.immediate
                    val block = ScopedTask(second as ScopeOwner, scope, third as ForwardingBlock, null, 10)
                    label = 1
                    // withContextOf receives this continuation, so on resume label 1 returns unit
                    // after the failure check.
                    if (CoroutineBuilders.withContextOf(mainDispatcher, block, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            // Block 4 runs a prepared statement on the connection receiver. The callback is
            // wrapped in an adapter, and whatever usePrepared yields becomes the block's result.
            4 -> {
                // outcome starts as the suspension marker and is replaced only when usePrepared
                // returns something else. One return therefore serves both the suspended and the
                // immediate case.
                var outcome: Any? = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwIfFailure(result)
                        outcome = result
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwIfFailure(result)
                    val connection: SqlConnection = first as TransactionConnection
                    val sql = second as String
                    val callback = third as StatementCallback
                    val adapter = StatementCallbackAdapter(callback, 1)
                    label = 1
                    // label 1 is already set, so a suspended call resumes into the branch that
                    // returns result as is.
                    val used = connection.usePrepared(sql, adapter, this)
                    if (used !== outcome) {
                        outcome = used
                    }
                }
                return outcome
            }
            // Block 5 borrows a connection from the pool and hands it an opId 4 instance as the
            // block to run. The pool's return value, or the value delivered on resume, is the
            // result.
            5 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwIfFailure(result)
                        outcome = result
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwIfFailure(result)
                    val pool = first as ConnectionPool
                    // This instance has no continuation of its own. If the pool calls it as a
                    // two-argument block, invoke casts the first argument to TransactionConnection
                    // and create builds a runnable copy for block 4.
                    val task = CoroutineTask(4, null, second as String, third as StatementCallback)
                    label = 1
                    // The first argument is passed as true here. Its meaning is decided inside the
                    // pool.
                    val used = pool.useConnection(true, task, this)
                    if (used !== outcome) {
                        outcome = used
                    }
                }
                return outcome
            }
            // Block 6 runs the block from third in the scope from first and writes its outcome
            // into the completable from second. A thrown error becomes a failed completion instead
            // of escaping.
            6 -> {
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label
                val completable: DeferredValue
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    completable = first as CompletableValue
                    // The failure check on resume is inside the try, so a failure from the
                    // suspended block is captured as ResultFailure rather than thrown.
                    outcome = try {
                        ResultChecks.throwIfFailure(result)
                        result
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                } else {
                    ResultChecks.throwIfFailure(result)
                    val scope = first as TaskScope
                    completable = second as CompletableValue
                    val block = third as Callable2
                    outcome = try {
                        // The completable replaces the scope in first before suspending, because
                        // the resumed run needs only the completable.
                        first = completable
                        label = 1
                        val value = block.invoke(scope, this)
                        if (value === suspended) {
                            return suspended
                        }
                        value
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                }
                // An outcome with no exception completes the value directly. A failure is wrapped
                // in CompletedFailure with the flag set to false.
                val error = Results.exceptionOrNull(outcome)
                if (error == null) {
                    completable.complete(outcome)
                } else {
                    completable.complete(CompletedFailure(error, false))
                }
                return UnitResult.INSTANCE
            }
            // Block 7 collects the event source. Each item goes to a callback that pairs the
            // receiver scope with the captured event state.
            7 -> {
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    val scope = first as EventScope
                    val source = second as EventSource
                    val eventState = third as EventState
                    // The callback is built fresh for each run, so each collection has its own
                    // pairing of scope and state.
                    val callback = PairCallback(11, scope, eventState)
                    label = 1
                    // The collection runs until the source ends. Only then does a resume at label
                    // 1 return unit.
                    if (source.collect(callback, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            // Block 8 handles a single event: it records the event in the state, then runs the
            // handler block against the state's scope handle.
            8 -> {
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    val value = first as EventValue
                    val eventState = second as EventState
                    // The event is stored before the handler runs, so code reading lastEvent
                    // during the handler sees this event.
                    eventState.lastEvent = value
                    val block = third as Callable2
                    val scope = eventState.scopeHandle
                    label = 1
                    if (block.invoke(scope, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            // Block 9 turns the value holder into a flow and collects it. Each collected value
            // goes to a collector bound to the animated value in third and the scope in first.
            9 -> {
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    val scope = first as TaskScope
                    val holder = second as ValueHolder
                    val flow = FlowBuilders.fromSource(ValueFlowSource(holder, 1))
                    // The collector is created with the number 9, and it keeps the scope that was
                    // the receiver of this block.
                    val collector = CollectorBlock(9, third as AnimatedValue, scope)
                    label = 1
                    if (flow.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            // Block 10 sets or clears the mark on a series item in the mark store. It uses the
            // item's series id and ContentType.SERIES as the key.
            10 -> {
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    val item = first as SeriesItem
                    val current = item.mark
                    val requested = second as Mark
                    // Choosing the current mark again clears it.
                    val mark = if (current == requested) Mark.NONE else requested
                    val store = (third as SeriesActions).markStore
                    // The key comes from the item's details, not from the mark, so the same series
                    // id is written whichever mark is chosen.
                    val key = item.details.seriesId
                    val type = ContentType.SERIES
                    label = 1
                    // The store call is the block's only suspension point. The resume at label 1
                    // just checks for failure.
                    if (store.setMark(key, type, mark, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            // Block 11 writes the item's playback position into the history. It does so only when
            // the writer's session reports an id other than 0.
            11 -> {
                val unit: Any = UnitResult.INSTANCE
                val item = second as SeriesItem
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    val writer = (first as SeriesActions).historyWriter
                    val key = item.details.resolveKey()
                    // The callback in third turns the item's progress into the position and
                    // duration that are saved.
                    val position = (third as Callable1).invoke(item.progress) as PlaybackPosition
                    // label is set before the session check, so a suspended write resumes at label
                    // 1 even though the check itself does not suspend.
                    label = 1
                    // A session id of 0 skips the write, and the block returns unit without
                    // suspending.
                    val sessionId = writer.session.currentId()
                    var written: Any?
                    if (sessionId != 0L) {
                        val dao = writer.dao
                        val record = HistoryRecord(sessionId, key, position.position, position.duration)
                        // The record is written through DbRunner.perform on the dao's database.
                        // Any non-suspended return is replaced by unit, because the block itself
                        // returns unit.
                        written = DbRunner.perform(this, dao.database, false, true, PairCallback(12, dao, record))
                        if (written !== suspended) {
                            written = unit
                        }
                    } else {
                        written = unit
                    }
                    if (written === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Block 12 imports a backup from a JSON string and publishes the result into the
            // model's import state. The state is saved in first so the resumed run can still
            // update it.
            12 -> {
                val invalid: Any = InvalidImport.INSTANCE
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label
                val importState: MutableStateValue
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    importState = first as MutableStateValue
                    ResultChecks.throwIfFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwIfFailure(result)
                    val model = third as PreferencesModel
                    importState = model.importState
                    val importer = model.backupImporter
                    val json = second as String
                    first = importState
                    label = 1
                    // Any exception while decoding is caught and turned into null, so bad JSON
                    // ends as the invalid outcome and never as a thrown error.
                    val backup: BackupFile? = try {
                        val codec = BackupImporter.codec
                        val module = codec.module
                        codec.decode(BackupFile.serializer(), json)
                    } catch (e: Exception) {
                        null
                    }
                    // Version rules: above 1 gives UnsupportedVersion, exactly 1 runs the import,
                    // and below 1 is invalid. Example: version 2 leads to BackupVersionState(2),
                    // while version 0 leads to BackupInvalidState.
                    outcome = if (backup == null) {
                        invalid
                    } else {
                        val version = backup.version
                        if (version > 1) {
                            UnsupportedVersion(version)
                        } else if (version >= 1) {
                            // The import runs through the importer's queue with this continuation.
                            // Its ImportResult arrives either here or as result on resume.
                            importer.importQueue.run(ImportBlock(1, null, importer, backup), this)
                        } else {
                            invalid
                        }
                    }
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Every path reaches this point with an ImportResult: the invalid marker, an
                // unsupported version, or a value the queue produced.
                val importResult = outcome as ImportResult
                val uiState: Any
                if (importResult is ImportCompleted) {
                    uiState = BackupImportedState(importResult.firstCount, importResult.secondCount, importResult.thirdCount)
                } else if (importResult is UnsupportedVersion) {
                    uiState = BackupVersionState(importResult.version)
                } else {
                    // The only accepted result outside the two handled types is the invalid
                    // marker. Any other result ends in Unreachable.fail.
                    if (!CommonUtils.areEqual(importResult, invalid)) {
                        Unreachable.fail()
                        return null
                    }
                    uiState = BackupInvalidState.INSTANCE
                }
                // The UI state is updated exactly once, after the outcome is known, with the
                // counts, the version or the invalid state.
                importState.updateState(null, uiState)
                return UnitResult.INSTANCE
            }
            // Block 13 renames a category in the model's category store. The content type is read
            // from the model when the block starts.
            13 -> {
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    val model = first as PreferencesModel
                    val store = model.categoryStore
                    // The content type is taken at the start of the block, so a change to it
                    // during the rename does not affect which store entry is renamed.
                    val type = model.contentType.value as ContentType
                    val id = (third as Category).id
                    val name = second as String
                    label = 1
                    // The store gets the type, the category id and the new name. The resume at
                    // label 1 only checks for failure.
                    if (store.rename(type, id, name, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            // Block 14 saves the server URL. A blank URL is cleared, and any other URL is saved
            // only after a reachability check, with the server state updated at each step.
            14 -> {
                val unit: Any = UnitResult.INSTANCE
                val model = first as PreferencesModel
                val settings = model.serverSettings
                val serverState = model.serverState
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label
                val url: String
                val reachable: Any?
                if (state != 0) {
                    // label 1 is the resume after saving null: it reports UrlCleared and stops.
                    if (state == 1) {
                        ResultChecks.throwIfFailure(result)
                        serverState.updateState(null, UrlCleared.INSTANCE)
                        return unit
                    }
                    // label 3 is the resume after saving a reachable URL. label 2 falls through
                    // with the reachability answer in result.
                    if (state != 2) {
                        if (state == 3) {
                            ResultChecks.throwIfFailure(result)
                            serverState.updateState(null, UrlSaved.INSTANCE)
                            return unit
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // The trimmed URL was kept in second across the check, because only the raw
                    // URL in third survives otherwise.
                    url = second as String
                    ResultChecks.throwIfFailure(result)
                    reachable = result
                } else {
                    ResultChecks.throwIfFailure(result)
                    // The URL is trimmed before any check. Example: "  " trims to a blank string,
                    // which takes the clearing path.
                    url = StringHelpers.trim(third as String).toString()
                    // second is set to null here so that no URL is kept while the null is being
                    // saved.
                    if (StringHelpers.isBlank(url)) {
                        second = null
                        label = 1
                        if (settings.saveUrl(null, this) === suspended) {
                            return suspended
                        }
                        serverState.updateState(null, UrlCleared.INSTANCE)
                        return unit
                    }
                    // UrlChecking is published before the network check starts, so the state shows
                    // the check as under way while it runs.
                    serverState.updateState(null, UrlChecking.INSTANCE)
                    second = url
                    label = 2
                    reachable = settings.client.checkReachable(url, this)
                    if (reachable === suspended) {
                        return suspended
                    }
                }
                // An unreachable URL is reported as invalid and not saved, so the stored setting
                // is left as it was.
                if (!(reachable as Boolean)) {
                    serverState.updateState(null, UrlInvalid.INSTANCE)
                } else {
                    // second is cleared before saving, because the label 3 resume needs only the
                    // state update.
                    second = null
                    label = 3
                    if (settings.saveUrl(url, this) === suspended) {
                        return suspended
                    }
                    serverState.updateState(null, UrlSaved.INSTANCE)
                }
                return unit
            }
            // Block 15 runs the block from third with a ScopedContext. That context combines the
            // receiver scope with the captured tag.
            15 -> {
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    val scope = first as TaskScope
                    // The wrapper is made for each run, so each invocation pairs its own scope
                    // with the tag.
                    val scoped = ScopedContext(scope, second as ScopeTag)
                    val block = third as Callable2
                    label = 1
                    if (block.invoke(scoped, this) === suspended) {
                        return suspended
                    }
                }
                return UnitResult.INSTANCE
            }
            // Block 16 runs the body from third only if the guard lets the scope's job enter, and
            // then it exits the guard. If the body throws, the exit still runs before the failure
            // is rethrown.
            16 -> {
                val guard = (second as GuardedRunner).guard as JobGuard
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label
                val job: TaskJob
                var entered: Any? = null
                var failure: Throwable? = null
                var finished = false
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                // label 4 is the resume after an exit that followed a failure. The
                                // failure saved in first is rethrown, and a failure reported by
                                // exit is raised by the check just before it.
                                if (state == 4) {
                                    val pending = first as Throwable
                                    ResultChecks.throwIfFailure(result)
                                    throw pending
                                }
                                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            ResultChecks.throwIfFailure(result)
                            return UnitResult.INSTANCE
                        }
                        job = first as TaskJob
                        try {
                            ResultChecks.throwIfFailure(result)
                            finished = true
                        } catch (e: Throwable) {
                            failure = e
                        }
                    } else {
                        job = first as TaskJob
                        ResultChecks.throwIfFailure(result)
                        entered = result
                    }
                } else {
                    ResultChecks.throwIfFailure(result)
                    // The job is taken from the scope's coroutine context. A scope with no job
                    // element is reported as an internal error.
                    val element = (first as TaskScope).scopeContext().elementFor(JobKeys.JOB)
                    if (element == null) {
                        Errors.illegalState("Internal error. coroutineScope should've created a job.")
                        return null
                    }
                    job = element as TaskJob
                    first = job
                    label = 1
                    // If entering the guard fails, the failure surfaces on resume at label 1
                    // outside any try, so no exit runs for it.
                    entered = guard.tryEnter(job, this)
                    if (entered === suspended) {
                        return suspended
                    }
                }
                if (!finished && failure == null) {
                    // A false answer from tryEnter means the body is skipped and the guard is not
                    // exited.
                    if (!(entered as Boolean)) {
                        return UnitResult.INSTANCE
                    }
                    try {
                        val block = third as Callable1
                        // The job stays in first across the body's suspension, because both exit
                        // paths need it.
                        first = job
                        label = 2
                        if (block.invoke(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    // The guard is released before the failure is passed on.
                    first = failure
                    label = 4
                    // When exit finishes without suspending, the failure is thrown here. Otherwise
                    // the resume at label 4 throws it.
                    if (guard.exit(job, this) !== suspended) {
                        throw failure
                    }
                    return suspended
                }
                // On the success path first is cleared before the final exit, so the label 3
                // resume only checks for failure and returns unit.
                first = null
                label = 3
                if (guard.exit(job, this) === suspended) {
                    return suspended
                }
                return UnitResult.INSTANCE
            }
            // Block 17 forwards a flow into the send scope. It collects directly when the context
            // equals the empty context, and otherwise it switches context first.
            17 -> {
                val source = third as FlowSource
                val context = second as ExecutionContext
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    ResultChecks.throwIfFailure(result)
                    val scope = first as SendScope
                    // Example: when the context is ContextConstants.EMPTY, no context switch
                    // happens and label 1 is used. Any other context takes the label 2 path
                    // through withContextOf.
                    if (CommonUtils.areEqual(context, ContextConstants.EMPTY)) {
                        val collector = SendCollector(scope, 1)
                        label = 1
                        if (source.collect(collector, this) === suspended) {
                            return suspended
                        }
                    } else {
                        // The forwarding block gets the source and the receiver scope, so the
                        // items reach the same scope in the other context.
                        val block = ForwardingBlock(source, scope, null, 1)
                        label = 2
                        if (CoroutineBuilders.withContextOf(context, block, this) === suspended) {
                            return suspended
                        }
                    }
                } else {
                    if (state != 1 && state != 2) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(result)
                }
                return UnitResult.INSTANCE
            }
            // Block 18 imports a playlist from a URL as M3U and publishes either the error or the
            // imported name and count into the model's state.
            18 -> {
                val url = third as String
                val model = first as PlaylistImportModel
                val uiState = model.state
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(result)
                    outcome = result
                } else {
                    ResultChecks.throwIfFailure(result)
                    val name = second as String
                    // A blank name is replaced by one derived from the URL through
                    // PlaylistImportModel.nameFromUrl.
                    val resolvedName = if (StringHelpers.isBlank(name)) PlaylistImportModel.nameFromUrl(url) else name
                    val importer = model.importer
                    val format = PlaylistFormat.M3U
                    label = 1
                    // The format is always M3U here. The fourth argument is passed as null.
                    outcome = importer.importPlaylist(resolvedName, url, format, null, this)
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                // Any outcome type other than ImportError or ImportDone ends in Unreachable.fail.
                val importOutcome = outcome as ImportOutcome
                if (importOutcome is ImportError) {
                    uiState.updateState(null, PlaylistErrorState(importOutcome.error))
                } else {
                    if (importOutcome !is ImportDone) {
                        Unreachable.fail()
                        return null
                    }
                    val summary = importOutcome.summary
                    uiState.updateState(null, PlaylistImportedState(summary.name, summary.count))
                }
                return UnitResult.INSTANCE
            }
            // Block 19 reads a file from a content URI, sizes it, decodes it and detects its
            // format, then imports it under the target in third. Early failures are returned as
            // result objects instead of being thrown.
            19 -> {
                val uriString = second as String
                val model = first as FileImportModel
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label
                val imported: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(result)
                    imported = result
                } else {
                    ResultChecks.throwIfFailure(result)
                    // Only the name lookup below is wrapped as a result. A failure there leaves
                    // the name null, and it is replaced by an empty string.
                    val holder = model.contextHolder
                    // Display name from the content provider, falling back to the last path segment.
                    val nameResult: Any? = try {
                        val uri = Uri.parse(uriString)
                        val cursor: Cursor? = holder.context.contentResolver
                            .query(uri, arrayOf("_display_name"), null, null, null)
                        var displayName: String? = null
                        if (cursor != null) {
                            displayName = try {
                                if (cursor.moveToFirst()) cursor.getString(0) else null
                            } catch (e: Throwable) {
                                // On a read error the cursor is closed with the error attached and
                                // the error is rethrown. The outer catch then turns it into a
                                // failure result.
                                Closeables.closeFinally(cursor, e)
                                throw e
                            }
                            cursor.close()
                        }
                        displayName ?: uri.lastPathSegment
                    } catch (e: Throwable) {
                        ResultFailure(e)
                    }
                    // A failed lookup and a missing name both end as null here. The empty-string
                    // fallback follows on the next line.
                    val name = (if (nameResult is ResultFailure) null else nameResult) as String?
                    val fileName = name ?: ""
                    val readHolder = model.contextHolder
                    var bytes: ByteArray? = null
                    try {
                        // The stream is opened from the same URI string, parsed again. A null
                        // stream leaves bytes null, which is reported as a read failure.
                        val stream: InputStream? = readHolder.context.contentResolver.openInputStream(Uri.parse(uriString))
                        if (stream != null) {
                            val content = try {
                                // Reads at most one byte past the 8 MiB limit so oversized files can be told apart.
                                val buffer = ByteArrayOutputStream()
                                val chunk = ByteArray(16384)
                                // Example: a file of exactly 8388608 bytes fills the buffer, then
                                // one more read asks for 1 byte and gets end of stream, so it is
                                // accepted. A larger file stops at 8388609 bytes and is rejected
                                // as too large.
                                while (buffer.size() < 8388609) {
                                    // Each read asks for at most 16384 bytes and never more than
                                    // the room left below 8388609. A read returning 0 or less ends
                                    // the loop.
                                    val read = stream.read(chunk, 0, Math.min(16384, 8388609 - buffer.size()))
                                    if (read <= 0) {
                                        break
                                    }
                                    buffer.write(chunk, 0, read)
                                }
                                buffer.toByteArray()
                            } catch (e: Throwable) {
                                Closeables.closeFinally(stream, e)
                                throw e
                            }
                            stream.close()
                            bytes = content
                        }
                    } catch (e: IOException) {
                        // Reported below as a read failure.
                    } catch (e: SecurityException) {
                        // Reported below as a read failure.
                    }
                    // A null result here covers both a null stream and an IOException or
                    // SecurityException caught above.
                    if (bytes == null) {
                        return ReadFailed.INSTANCE
                    }
                    // Only a buffer that reached the extra byte can exceed 8388608, so this check
                    // marks oversized files exactly.
                    if (bytes.size > 8388608) {
                        return FileTooLarge.INSTANCE
                    }
                    val text = TextDecoder.decode(bytes)
                    // Format detection looks at the first 4096 characters of the decoded text
                    // first. Only if that gives nothing is the file name tried, and then
                    // UnknownFormat is returned.
                    var format: FileFormat? = FormatDetector.fromContent(StringHelpers.take(text, 4096))
                    if (format == null) {
                        format = FormatDetector.fromName(fileName)
                        if (format == null) {
                            return UnknownFormat.INSTANCE
                        }
                    }
                    val importModel = first as FileImportModel
                    val target = third as String
                    // Only the import itself suspends. Everything before it runs in one pass
                    // without a label change.
                    label = 1
                    imported = importModel.importContent(target, fileName, text, format, this)
                    if (imported === suspended) {
                        return suspended
                    }
                }
                val file = imported as ImportedFile
                return FileImported(file)
            }
            // Block 20 starts a GestureTask made from the gesture's scope, value state and pointer
            // state. It hands over the input change and the event's uptime, and runs that task
            // directly.
            20 -> {
                val unit: Any = UnitResult.INSTANCE
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    val gesture = first as GestureTask
                    val change = second as InputChange
                    val time = (third as PointerEvent).uptime
                    label = 1
                    // This instance is the task's continuation, so the task's completion resumes
                    // this block at label 1.
                    val task = GestureTask(
                        gesture.scope as TaskScope,
                        gesture.valueState as MutableValueHolder,
                        gesture.pointerState as TrackedState,
                        this
                    )
                    // change and time are set before the task runs, because its invokeSuspend
                    // reads them on its first step.
                    task.change = change
                    task.time = time
                    // The task is driven through invokeSuspend with a unit result, as a first run
                    // would be.
                    if (task.invokeSuspend(unit) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Block 21 waits for the job in second to finish, then runs the block in third with
            // the scope.
            21 -> {
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label
                val scope: TaskScope
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwIfFailure(result)
                            return UnitResult.INSTANCE
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = first as TaskScope
                    ResultChecks.throwIfFailure(result)
                } else {
                    ResultChecks.throwIfFailure(result)
                    scope = first as TaskScope
                    val job = second as TaskJob
                    // The scope is kept in first across the join so the block can receive it after
                    // the resume.
                    first = scope
                    label = 1
                    if (job.join(this) === suspended) {
                        return suspended
                    }
                }
                // This point is reached only after the join has completed without a failure,
                // whether it suspended or not.
                val block = third as Callable2
                // first is cleared before the last suspension, because the label 2 resume only
                // checks for failure.
                first = null
                label = 2
                if (block.invoke(scope, this) === suspended) {
                    return suspended
                }
                return UnitResult.INSTANCE
            }
            // Block 22 runs the runner's optional before hook, then the stage, then the optional
            // after hook. A failure in the before hook or the stage skips what follows, but the
            // after hook still runs before the failure is thrown.
            22 -> {
                val unit: Any = UnitResult.INSTANCE
                val runner = second as StageRunner
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label
                var failure: Throwable? = null
                var finished = false
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                // label 4 rethrows the failure kept in first once the after hook
                                // has resumed this block.
                                if (state == 4) {
                                    val pending = first as Throwable
                                    ResultChecks.throwIfFailure(result)
                                    throw pending
                                }
                                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            ResultChecks.throwIfFailure(result)
                            return unit
                        }
                        try {
                            ResultChecks.throwIfFailure(result)
                            finished = true
                        } catch (e: Throwable) {
                            failure = e
                        }
                    } else {
                        // A failure reported for the before hook is caught as the pending failure.
                        // The stage is then skipped, but the after hook is not.
                        try {
                            ResultChecks.throwIfFailure(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                } else {
                    ResultChecks.throwIfFailure(result)
                    try {
                        // A runner with no before hook goes straight to the stage with label still
                        // 0.
                        val before = runner.beforeHook
                        if (before != null) {
                            label = 1
                            if (before.run(this) === suspended) {
                                return suspended
                            }
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // finished is true only after the stage's own resume, so the stage is never run
                // twice.
                if (!finished && failure == null) {
                    try {
                        val stage = third as Stage
                        label = 2
                        if (stage.execute(runner, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The failure is kept in first under label 4 so a resumed run can throw the same
                // error.
                if (failure != null) {
                    // The cleanup hook runs before the failure is passed on.
                    val after = runner.afterHook
                    if (after != null) {
                        first = failure
                        label = 4
                        after.run(this)
                        if (unit === suspended) {
                            return suspended
                        }
                    }
                    throw failure
                }
                // On success the after hook runs under label 3, whose resume returns unit.
                val after = runner.afterHook
                if (after != null) {
                    label = 3
                    after.run(this)
                    if (unit === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Block 23 syncs which tables are observed. It runs only outside a transaction. Under
            // the tracker's locks it works out which tables started or stopped being observed,
            // applies that in an immediate transaction, then clears the syncing flag and releases
            // the sync lock.
            23 -> {
                val unit: Any = UnitResult.INSTANCE
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label
                val syncLock: ReentrantLock
                val tracker: TableTracker
                var failure: Throwable? = null
                // label 2 is the resume after the sync transaction. The lock and tracker come back
                // from first and second.
                if (state != 0 && state != 1) {
                    if (state != 2) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    syncLock = first as ReentrantLock
                    tracker = second as TableTracker
                    try {
                        ResultChecks.throwIfFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    val connection: TransactionConnection
                    val inTransaction: Any?
                    if (state != 0) {
                        // label 1 is the resume after the transaction check. The connection was
                        // kept in second for it.
                        connection = second as TransactionConnection
                        ResultChecks.throwIfFailure(result)
                        inTransaction = result
                    } else {
                        ResultChecks.throwIfFailure(result)
                        connection = second as TransactionConnection
                        second = connection
                        label = 1
                        inTransaction = connection.isInTransaction(this)
                        if (inTransaction === suspended) {
                            return suspended
                        }
                    }
                    // If the connection is already inside a transaction, the block returns at once
                    // without taking any lock.
                    if (inTransaction as Boolean) {
                        return unit
                    }
                    val hub = third as TableObserverHub
                    // The tracker comes from the hub in third. Its syncLock is taken first and its
                    // countLock second.
                    tracker = hub.tracker as TableTracker
                    syncLock = tracker.syncLock
                    // syncLock stays held until the very end of the block, including across the
                    // suspended transaction.
                    syncLock.lock()
                    // If setting the flag or taking countLock fails, syncLock is released before
                    // the error is rethrown.
                    val countLock: ReentrantLock = try {
                        tracker.syncing = true
                        val lock = tracker.countLock
                        lock.lock()
                        lock
                    } catch (e: Throwable) {
                        syncLock.unlock()
                        throw e
                    }
                    // Collects which tables started or stopped being observed since the last sync.
                    val changes: Array<TableChange?>? = try {
                        // Nothing is computed unless a refresh is pending. The flag is reset even
                        // when no table changed.
                        if (tracker.pendingRefresh) {
                            tracker.pendingRefresh = false
                            val length = tracker.observerCounts.size
                            val built = arrayOfNulls<TableChange>(length)
                            var changed = false
                            for (index in 0 until length) {
                                // Example: counts [2, 0] against states [false, true] give [ADD,
                                // REMOVE], and the states become [true, false]. Equal counts and
                                // states give NO_OP.
                                val observed = tracker.observerCounts[index] > 0L
                                val states = tracker.trackedStates
                                val change: TableChange
                                // The tracked state is updated while countLock is held, so the
                                // next sync compares against what this one saw.
                                if (observed != states[index]) {
                                    states[index] = observed
                                    change = if (observed) TableChange.ADD else TableChange.REMOVE
                                    changed = true
                                } else {
                                    change = TableChange.NO_OP
                                }
                                built[index] = change
                            }
                            // When every entry is NO_OP, null is returned and no transaction runs.
                            if (changed) built else null
                        } else {
                            null
                        }
                    } catch (e: Throwable) {
                        // If the scan fails, both locks are released, countLock first, before the
                        // error is rethrown.
                        try {
                            countLock.unlock()
                            throw e
                        } catch (inner: Throwable) {
                            syncLock.unlock()
                            throw inner
                        }
                    }
                    // countLock is released before the transaction starts. Only syncLock is held
                    // across it.
                    try {
                        countLock.unlock()
                    } catch (e: Throwable) {
                        syncLock.unlock()
                        throw e
                    }
                    // An empty or null change array skips the transaction and goes straight to
                    // clearing the flag.
                    if (changes != null && changes.isNotEmpty()) {
                        var started: Any? = null
                        try {
                            val mode = TransactionMode.IMMEDIATE
                            val block = TableSyncBlock(changes, hub, connection, null)
                            // The tracker and lock are saved before suspending, because the label
                            // 2 resume has to release them.
                            second = tracker
                            first = syncLock
                            label = 2
                            started = connection.runTransaction(mode, block, this)
                        } catch (e: Throwable) {
                            failure = e
                        }
                        if (failure == null && started === suspended) {
                            return suspended
                        }
                    }
                }
                // On failure the syncing flag is cleared and syncLock released before the error is
                // thrown.
                if (failure != null) {
                    try {
                        tracker.syncing = false
                        throw failure
                    } catch (e: Throwable) {
                        syncLock.unlock()
                        throw e
                    }
                }
                // On success the same clean-up runs: the flag is cleared, then syncLock is
                // released.
                try {
                    tracker.syncing = false
                } catch (e: Throwable) {
                    syncLock.unlock()
                    throw e
                }
                syncLock.unlock()
                return unit
            }
            // Block 24 animates the value in first to 1 over a 450 ms tween, but only when the
            // visibility holder in second is true. It then calls the function held in third.
            24 -> {
                val unit: Any = UnitResult.INSTANCE
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(result)
                    val holder = third as MutableValueHolder
                    val snapshot = StateSnapshots.GLOBAL
                    (holder.value as Callable0).invoke()
                } else {
                    ResultChecks.throwIfFailure(result)
                    val visible = second as MutableValueHolder
                    val snapshot = StateSnapshots.GLOBAL
                    // When the holder is false, the block does nothing and returns unit without
                    // calling the function.
                    if (visible.value as Boolean) {
                        val animated = first as AnimatedValue
                        val target = 1.0f
                        val spec = AnimationSpecs.tween(450, Easings.STANDARD, 2)
                        label = 1
                        if (AnimatedValue.animateTo(animated, target, spec, null, null, this, 12) === suspended) {
                            return suspended
                        }
                        // This is reached only when the animation finished without suspending. The
                        // resume at label 1 makes the same call.
                        val holder = third as MutableValueHolder
                        val current = StateSnapshots.GLOBAL
                        (holder.value as Callable0).invoke()
                    }
                }
                return unit
            }
            // Block 25 drives the animated value from the string in second. A null string animates
            // to 0 and then empties the list in third. Otherwise the value goes to 1, snapping
            // when the list is empty and animating when it is not.
            25 -> {
                val holder = third as MutableValueHolder
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    ResultChecks.throwIfFailure(result)
                    // Example: a null string animates down over 450 ms, and only after that is the
                    // list holder set to the empty list.
                    if ((second as String?) == null) {
                        val animated = first as AnimatedValue
                        val target = 0.0f
                        val spec = AnimationSpecs.tween(450, Easings.STANDARD, 2)
                        label = 1
                        if (AnimatedValue.animateTo(animated, target, spec, null, null, this, 12) === suspended) {
                            return suspended
                        }
                        val empty = EmptyLists.VALUE
                        val snapshot = StateSnapshots.GLOBAL
                        holder.value = empty
                    } else {
                        val snapshot = StateSnapshots.GLOBAL
                        // The current list decides how the value reaches 1: an empty list snaps
                        // without animation, and a non-empty one tweens over 450 ms.
                        val isEmpty = (holder.value as List<*>).isEmpty()
                        val animated = first as AnimatedValue
                        if (isEmpty) {
                            val target = 1.0f
                            label = 2
                            // snapTo is called with this continuation first and the target second.
                            if (animated.snapTo(this, target) === suspended) {
                                return suspended
                            }
                        } else {
                            val target = 1.0f
                            val spec = AnimationSpecs.tween(450, Easings.STANDARD, 2)
                            label = 3
                            if (AnimatedValue.animateTo(animated, target, spec, null, null, this, 12) === suspended) {
                                return suspended
                            }
                        }
                    }
                } else if (state != 1) {
                    // labels 2 and 3 are the resumes after a snap or animation to 1. Nothing is
                    // left to do then, so unit is returned.
                    if (state != 2 && state != 3) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(result)
                } else {
                    // label 1 is the resume after animating to 0. The list is cleared only here,
                    // once the animation is over.
                    ResultChecks.throwIfFailure(result)
                    val empty = EmptyLists.VALUE
                    val snapshot = StateSnapshots.GLOBAL
                    holder.value = empty
                }
                return UnitResult.INSTANCE
            }
            // Block 26 looks up an entry by id and by display name, falling back to name. If one
            // is found, the callback in third receives a one-element list and index 0.
            26 -> {
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label
                val found: Any?
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(result)
                    found = result
                } else {
                    ResultChecks.throwIfFailure(result)
                    val selector = first as EntrySelector
                    val reference = second as EntryReference
                    label = 1
                    val repository = selector.repository
                    val id = reference.id
                    val displayName = reference.displayName
                    // label is set before the repository is read, so a suspended lookup resumes
                    // into the branch that takes the entry from result.
                    found = repository.findEntry(id, displayName ?: reference.name, this)
                    if (found === suspended) {
                        return suspended
                    }
                }
                // A null entry means nothing was found, and the callback is not called.
                val entry = found as StreamEntry?
                if (entry != null) {
                    (third as Callable2).invoke(CommonUtils.listOfOne(entry), 0)
                }
                return UnitResult.INSTANCE
            }
            // Block 27: the list, the callback and the counter come from first, second and third.
            27 -> return runDelayedSelect(result)
            // Block 28: the selector is in second, the value holder in third, and first keeps the
            // entry across the delay.
            28 -> return rotateIndex(result)
            else -> {
                val counter = third as IntCounter
                val unit: Any = UnitResult.INSTANCE
                val suspended: Any = COROUTINE_SUSPENDED
                val state = label
                // label 1 is the resume after the one-second delay. It decrements the counter,
                // reading it again at that moment.
                if (state != 0) {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwIfFailure(result)
                    counter.update(counter.current() - 1)
                } else {
                    ResultChecks.throwIfFailure(result)
                    val mode = first as TimerMode
                    // With TimerMode.OFF the block returns unit and leaves the counter alone.
                    if (mode != TimerMode.OFF) {
                        // Counts down once per second and fires the callback when it reaches zero.
                        if (counter.current() <= 0) {
                            (second as Callable0).invoke()
                        } else {
                            // Each run does at most one tick. Example: a counter of 1 waits a
                            // second and becomes 0, and only a later run that starts at 0 or below
                            // calls the callback.
                            label = 1
                            if (Delays.delay(1000L, this) === suspended) {
                                return suspended
                            }
                            counter.update(counter.current() - 1)
                        }
                    }
                }
                return unit
            }
        }
    }

    /**
     * General form: opId first, then second and third. first stays null for create to fill with
     * the receiver, or for branch 5's opId 4 instance, which has no continuation.
     */
    constructor(opId: Int, continuation: Resumable?, second: Any?, third: Any?) : super(2, continuation) {
        this.opId = opId
        this.second = second
        this.third = third
    }

    /**
     * Set-up for block 12: the model in third and the JSON in second. first stays null for the
     * import state.
     */
    constructor(model: PreferencesModel?, json: String?, continuation: Resumable?) : super(2, continuation) {
        opId = 12
        third = model
        second = json
    }

    /**
     * Set-up for block 23: only the hub is captured. create puts the connection in second, and
     * first is kept for the lock.
     */
    constructor(hub: TableObserverHub?, continuation: Resumable?) : super(2, continuation) {
        opId = 23
        third = hub
    }

    /**
     * Takes all three captured values with opId last. create uses it for the blocks that do not
     * store their receiver.
     */
    constructor(first: Any?, second: Any?, third: Any?, continuation: Resumable?, opId: Int) : super(2, continuation) {
        this.opId = opId
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Set-up for block 14: the raw URL in third and the model in first. second is left for the
     * trimmed URL.
     */
    constructor(url: String?, model: PreferencesModel?, continuation: Resumable?) : super(2, continuation) {
        opId = 14
        third = url
        first = model
    }

    /**
     * Same fields as the previous general form, but with a String first parameter that goes to
     * second. Blocks 18 and 25 are built through it.
     */
    constructor(second: String?, first: Any?, third: Any?, continuation: Resumable?, opId: Int) : super(2, continuation) {
        this.opId = opId
        this.second = second
        this.first = first
        this.third = third
    }
}
