/*
 * Runs one of twenty-four short suspending jobs, chosen by kind, as a resumable state machine that
 * a caller starts through invoke. invoke calls u to build a fresh SuspendTask bound to the
 * completion, copying kind, payload and argument, and then drives x on it with Unit as the first
 * outcome. Each branch of x stores its next resume point in label before calling a suspending
 * function, returns COROUTINE_SUSPENDED if that call suspends, and is re-entered with the call's
 * outcome so it can continue from label. payload serves both as input and as a slot for values
 * that must survive a suspension, so some branches overwrite or clear it. The jobs cover saving
 * settings, draining a work channel, fetching and caching subtitles, checking for and downloading
 * updates, animations, delayed UI state changes and detaching a composition context from a view.
 */
package unnamed

import android.view.View
import dev.zalvolio.tv.R
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body shared by several call sites: [kind] selects the block that runs,
 * [label] is the point where that block resumes.
 */
class SuspendTask : un4, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in both u and x; it is fixed at construction, so a task never switches
     * jobs between resumes.
     */
    @JvmField
    val kind: Int
    /**
     * Input for most kinds, but also the slot for values that must outlive a suspension, such as
     * the handler in kind 2 or the state cell in kind 20; kinds 2 and 22 set it to null once it is
     * no longer needed.
     */
    @JvmField
    var payload: Any? = null
    /**
     * Second input, never reassigned; each kind casts it to the type its branch expects, so a
     * wrong type fails with ClassCastException only when x reaches that cast.
     */
    @JvmField
    val argument: Any?
    @JvmField
    var label: Int = 0

    /**
     * Builds a kind 11 task, where label is not a resume point but the index into Choices.all that
     * x looks up; kind 11 never suspends, so that index is never overwritten.
     */
    constructor(list: List<*>, i: Int, jj: Sink, uk: Continuation<Any?>?) : super(2, uk) {
        kind = 11
        payload = list
        label = i
        argument = jj
    }

    /**
     * Leaves payload null and label 0; u builds kinds 2, 20 and 22 this way, and for kinds 18 and
     * 22 it then sets payload from the scope value.
     */
    constructor(argument: Any?, uk: Continuation<Any?>?, kind: Int) : super(2, uk) {
        this.kind = kind
        this.argument = argument
    }

    /**
     * Copies payload and argument in as given; label starts at 0, so x treats the task as not yet
     * started.
     */
    constructor(kind: Int, uk: Continuation<Any?>?, payload: Any?, argument: Any?) : super(2, uk) {
        this.kind = kind
        this.payload = payload
        this.argument = argument
    }

    /**
     * x never runs on this instance: u makes a new task bound to completion and the scope value,
     * and x is driven on that copy with Unit as the starting outcome. Each call therefore begins
     * at label 0, except kind 11, whose copy keeps its index. For kind 11 the value from x is
     * dropped and Unit is returned.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        if (kind == 11) {
            (u(completion as Continuation<Any?>, scope) as SuspendTask).x(Unit)
            return Unit
        }
        return (u(completion as Continuation<Any?>, scope) as SuspendTask).x(Unit)
    }

    /**
     * Copies this task's inputs into a new task bound to uk; value, the scope passed to invoke, is
     * used only by kinds 18 and 22, which store it as payload. Kinds 2 and 20 start with an empty
     * payload because their branches fill it themselves before it is read.
     */
    override fun u(uk: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val arg = argument
        return when (kind) {
            // Any other kind, including 23, negative values or anything above 23, is rebuilt as
            // kind 23 and handled by the last branch of x.
            0, 1, 3, 4, 5, 6, 7, 8, 9, 10, 12, 13, 14, 15, 16, 17, 19, 21 -> SuspendTask(kind, uk, payload, arg)
            2 -> SuspendTask(arg, uk, 2)
            // Passes label through unchanged, because for this kind it holds the Choices index
            // rather than a resume state.
            11 -> SuspendTask(payload as List<*>, label, arg as Sink, uk)
            18 -> {
                val task = SuspendTask(arg, uk, 18)
                task.payload = value
                task
            }
            20 -> SuspendTask(arg, uk, 20)
            22 -> {
                val task = SuspendTask(arg, uk, 22)
                task.payload = value
                task
            }
            else -> SuspendTask(23, uk, payload, arg)
        }
    }

    /**
     * Re-entered once for each resume, with outcome set to the result of the suspended call; label
     * 0 means first entry. In every branch except 11, a label the branch never sets is reported to
     * ErrorLogger with the resume-before-invoke message, and null is returned.
     */
    override fun x(outcome: Any?): Any? {
        // Unit is the normal completion value; branches replace it with COROUTINE_SUSPENDED when
        // the awaited call suspends, or with null on an invalid label.
        var result: Any? = Unit
        val arg = argument
        when (kind) {
            0 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        CallHelpers.throwOnFailure(outcome)
                    } else {
                        ErrorLogger.report("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CallHelpers.throwOnFailure(outcome)
                    // Saves the bitrate's name under the key "max_bitrate" for the profile
                    // returned by currentId().
                    val settings = (payload as SettingsViewModel).settings
                    val bitrate = arg as MaxBitrate
                    // label becomes 1 before put so that, if put suspends, the resume enters the
                    // state 1 branch, which only checks the outcome and returns Unit.
                    label = 1
                    if (settings.store.put("max_bitrate", settings.profiles.currentId(), bitrate.name, this) === COROUTINE_SUSPENDED) {
                        result = COROUTINE_SUSPENDED
                    }
                }
                return result
            }
            1 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        CallHelpers.throwOnFailure(outcome)
                    } else {
                        ErrorLogger.report("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CallHelpers.throwOnFailure(outcome)
                    // Works like kind 0 but stores the SeekInterval's name under "seek_interval".
                    val settings = (payload as SettingsViewModel).settings
                    val interval = arg as SeekInterval
                    label = 1
                    if (settings.store.put("seek_interval", settings.profiles.currentId(), interval.name, this) === COROUTINE_SUSPENDED) {
                        result = COROUTINE_SUSPENDED
                    }
                }
                return result
            }
            2 -> {
                // Each element received from the channel is passed to the handler, and the shared
                // AtomicInteger is then decremented. The branch returns Unit once the count
                // reaches zero, so a count of 3 with no other decrements handles exactly three
                // elements.
                val worker = arg as WorkerState
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            ErrorLogger.report("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        CallHelpers.throwOnFailure(outcome)
                    } else {
                        // Resumed after receive: payload held the handler across the suspension,
                        // and outcome is the received element. payload is cleared and label set to
                        // 2 before the call, so a later resume only decrements the count.
                        val handler = payload as ElementHandler
                        CallHelpers.throwOnFailure(outcome)
                        payload = null
                        label = 2
                        if (handler.invoke(outcome, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Reached once the handler has finished, either from state 1 or on resume at
                    // state 2; a count that is still above zero falls into the loop to receive the
                    // next element.
                    if (((worker.counter as Holder).value as AtomicInteger).decrementAndGet() == 0) {
                        return result
                    }
                } else {
                    CallHelpers.throwOnFailure(outcome)
                    // On first entry the count must already be positive; zero or below is reported
                    // as "Check failed." and null is returned without receiving anything.
                    if (((worker.counter as Holder).value as AtomicInteger).get() <= 0) {
                        ErrorLogger.report("Check failed.")
                        return null
                    }
                }
                while (true) {
                    // Calls ensureActive on the worker scope's context before each receive, which
                    // in kotlinx.coroutines throws once that context is cancelled, so the loop can
                    // stop between elements.
                    ScopeHelpers.ensureActive((worker.scope as CoroutineScope).coroutineContext)
                    val handler = worker.handler as ElementHandler
                    val channel = worker.channel as WorkChannel
                    // The handler is stored in payload with label 1 because receive may suspend,
                    // and the state 1 path reads it back from there.
                    payload = handler
                    label = 1
                    val element = channel.receive(this)
                    if (element === COROUTINE_SUSPENDED) {
                        break
                    }
                    payload = null
                    label = 2
                    if (handler.invoke(element, this) === COROUTINE_SUSPENDED) {
                        break
                    }
                    if (((worker.counter as Holder).value as AtomicInteger).decrementAndGet() == 0) {
                        return result
                    }
                }
                // Reached only by break, when either receive or the handler suspended; label
                // already names the step to resume at.
                return COROUTINE_SUSPENDED
            }
            3 -> {
                // Runs the block inside coroutineScope with the channel and completes the channel
                // with null on success. Any Throwable, whether from the outcome, the block or
                // complete itself, is turned into channel.fail(e, false) instead of being
                // rethrown, so once past the label check this branch returns Unit rather than
                // throwing.
                val channel = payload as WorkChannel
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        ErrorLogger.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        CallHelpers.throwOnFailure(outcome)
                    } catch (e: Throwable) {
                        channel.fail(e, false)
                        return result
                    }
                } else {
                    CallHelpers.throwOnFailure(outcome)
                    try {
                        val block = arg as Function2<*, *, *>
                        val scopeBlock = ScopeBlock(15, null, channel, block)
                        label = 1
                        if (ScopeHelpers.coroutineScope(scopeBlock, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        channel.fail(e, false)
                        return result
                    }
                }
                // Shared by the first-run path and the resume path once the scope block has ended
                // normally.
                try {
                    channel.complete(null)
                    return result
                } catch (e: Throwable) {
                    channel.fail(e, false)
                    return result
                }
            }
            4 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        CallHelpers.throwOnFailure(outcome)
                    } else {
                        ErrorLogger.report("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CallHelpers.throwOnFailure(outcome)
                    // Animates the host's animatable to 0f with the spec from argument; the resume
                    // at label 1 only checks the outcome.
                    val animatable = (payload as AnimationHost).animatable as AnimatedValue
                    val spec = arg as MotionSpec
                    label = 1
                    if (AnimatedValue.animateTo(animatable, 0.0f, spec, null, null, this, 12) === COROUTINE_SUSPENDED) {
                        result = COROUTINE_SUSPENDED
                    }
                }
                return result
            }
            5 -> {
                var fetched: Any? = null
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        CallHelpers.throwOnFailure(outcome)
                        fetched = outcome
                    } else {
                        ErrorLogger.report("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    CallHelpers.throwOnFailure(outcome)
                    // Fetches the track's url with a ConfigBlock and returns what the fetcher
                    // produced; on resume, that value arrives as outcome and is returned the same
                    // way. Kind 6 runs this branch as its timed block.
                    val fetcher = payload as HttpFetcher
                    val url = (arg as SubtitleTrack).url
                    val config = ConfigBlock(2, null, 9)
                    label = 1
                    fetched = fetcher.fetch(url, config, this)
                    if (fetched === COROUTINE_SUSPENDED) {
                        fetched = COROUTINE_SUSPENDED
                    }
                }
                return fetched
            }
            6 -> {
                // Downloads a subtitle, validates it and caches it locally, returning
                // SubtitleReady with a file-backed track, or the SubtitleUnavailable object when
                // any check fails.
                val track = arg as SubtitleTrack
                val downloader = payload as SubtitleDownloader
                val state = label
                val fetched: Any?
                if (state != 0) {
                    if (state != 1) {
                        ErrorLogger.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CallHelpers.throwOnFailure(outcome)
                    fetched = outcome
                } else {
                    CallHelpers.throwOnFailure(outcome)
                    val fetcher = downloader.fetcher
                    // Runs a kind 5 task as the timed block; if the timed call yields null, the
                    // FetchSuccess check below fails and the result is SubtitleUnavailable.
                    val fetchTask = SuspendTask(5, null, fetcher, track)
                    label = 1
                    fetched = SuspendHelpers.withTimeoutOrNull(5000L, fetchTask, this)
                    if (fetched === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val response = fetched as FetchResult?
                if (response is FetchSuccess) {
                    // A null body, or one of 8388609 bytes or more, goes straight to
                    // SubtitleUnavailable; a body of exactly 8388608 bytes is still accepted.
                    val body = response.body as ByteArray?
                    // Bodies above 8 MiB are rejected.
                    if (body != null && body.size <= 8388608) {
                        val text = TextDecoding.decode(body)
                        // Only the first 4096 characters of the decoded text are checked for an
                        // html tag and passed to format detection; the full text is what gets
                        // written to disk.
                        val head = TextHelpers.take(text, 4096)
                        // An HTML page is an error page, not a subtitle file.
                        if (!TextHelpers.contains(head, "<html", true)) {
                            // A null format means the text was not recognised as a subtitle
                            // format, which also ends in SubtitleUnavailable.
                            val format = SubtitleFormats.detect(head)
                            if (format != null) {
                                val filesDir = downloader.app.context.filesDir
                                val subtitlesDir = File(filesDir, "subtitles")
                                // mkdirs creates subtitles/provider under the app's files
                                // directory when it is missing; its boolean result is ignored.
                                subtitlesDir.mkdirs()
                                val providerDir = File(subtitlesDir, "provider")
                                providerDir.mkdirs()
                                // The name combines SubtitleDownloader.fileNameFor on the url with
                                // a dot and the detected format's extension.
                                val fileName = StringConcat.concat(SubtitleDownloader.fileNameFor(track.url), ".", format.extension)
                                val target = File(providerDir, fileName)
                                FileHelpers.writeText(target, text)
                                val files = providerDir.listFiles()
                                if (files != null) {
                                    // The file just written is excluded from the list, so pruning
                                    // can never delete it.
                                    val others = ArrayList<File>()
                                    for (file in files) {
                                        if (file != target) {
                                            others.add(file)
                                        }
                                    }
                                    // Keeps the first 49 other files in comparator order and deletes the rest.
                                    val iterator = IterableHelpers.dropFirst(49, IterableHelpers.sortedWith(others, FileComparator(22))).iterator()
                                    // With 60 files in the folder including the target, 59 are
                                    // others, 49 of them are kept and 10 deleted, leaving 50 files
                                    // in total.
                                    while (iterator.hasNext()) {
                                        (iterator.next() as File).delete()
                                    }
                                }
                                // The returned track is a copy built from the local file's uri and
                                // the detected mime type, so callers read the cached file and not
                                // the remote url.
                                val localTrack = SubtitleTrack.copy(track, UriHelpers.fromFile(target), format.mimeType, false, 58)
                                return SubtitleReady(localTrack)
                            }
                        }
                    }
                }
                return SubtitleUnavailable
            }
            7 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            CallHelpers.throwOnFailure(outcome)
                            return result
                        }
                        ErrorLogger.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CallHelpers.throwOnFailure(outcome)
                } else {
                    CallHelpers.throwOnFailure(outcome)
                    // Runs first and then next, in order; label 1 marks that first has finished,
                    // so a resume skips straight to next, and label 2 marks that next has
                    // finished.
                    val first = payload as PrimaryTask
                    label = 1
                    if (first.run(this) === COROUTINE_SUSPENDED) {
                        result = COROUTINE_SUSPENDED
                        return result
                    }
                }
                val next = arg as FollowUpTask
                label = 2
                if (next.run(this) !== COROUTINE_SUSPENDED) {
                    return result
                }
                result = COROUTINE_SUSPENDED
                return result
            }
            8 -> {
                // callback runs on every exit after the label check: after the set has loaded, or
                // before rethrowing a failure from load, from the outcome or from the Set cast,
                // much like a finally block. Returning COROUTINE_SUSPENDED does not run it; the
                // later resume does.
                val callback = arg as Callback
                val state = label
                val loaded: Any?
                if (state != 0) {
                    if (state != 1) {
                        ErrorLogger.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        CallHelpers.throwOnFailure(outcome)
                        loaded = outcome
                    } catch (e: Throwable) {
                        callback.run()
                        throw e
                    }
                } else {
                    CallHelpers.throwOnFailure(outcome)
                    try {
                        val source = payload as SetSource
                        label = 1
                        loaded = source.load(this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        callback.run()
                        throw e
                    }
                }
                try {
                    // The loaded value is only cast to Set and then discarded; a value that is not
                    // a Set throws ClassCastException after callback has run.
                    loaded as Set<*>
                } catch (e: Throwable) {
                    callback.run()
                    throw e
                }
                callback.run()
                return result
            }
            9 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        ErrorLogger.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CallHelpers.throwOnFailure(outcome)
                } else {
                    CallHelpers.throwOnFailure(outcome)
                    // Waits on the probe with 4000L and then sets the flag to true whatever await
                    // returned, because its result is never inspected.
                    val probe = payload as ReadinessProbe
                    label = 1
                    if (probe.await(4000L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (arg as MutableValue<Boolean>).value = true
                return result
            }
            10 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        ErrorLogger.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CallHelpers.throwOnFailure(outcome)
                } else {
                    CallHelpers.throwOnFailure(outcome)
                    // The callback runs only after refresh completes; if refresh throws, the
                    // callback is skipped.
                    val refresher = payload as Refresher
                    label = 1
                    if (refresher.refresh(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (arg as Callback).run()
                return result
            }
            11 -> {
                CallHelpers.throwOnFailure(outcome)
                // label is the index from the first constructor; when the list lacks the
                // Choices.all entry at that index, the sink receives 0, and otherwise nothing
                // happens.
                if (!(payload as List<Any?>).contains(Choices.all[label])) {
                    (arg as Sink).accept(0)
                }
                return result
            }
            12 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            CallHelpers.throwOnFailure(outcome)
                            return result
                        }
                        ErrorLogger.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CallHelpers.throwOnFailure(outcome)
                } else {
                    CallHelpers.throwOnFailure(outcome)
                    // Waits 80 ms, clears the overlay's pending flag, and then animates to 0f with
                    // tween(150); the flag is already false before the animation starts.
                    label = 1
                    if (Delays.delay(80L, this) === COROUTINE_SUSPENDED) {
                        result = COROUTINE_SUSPENDED
                        return result
                    }
                }
                (payload as OverlayState).pending = false
                val animatable = arg as AnimatedValue
                val tween = AnimationSpecs.tween(150, null, 6)
                label = 2
                if (AnimatedValue.animateTo(animatable, 0.0f, tween, null, null, this, 12) !== COROUTINE_SUSPENDED) {
                    return result
                }
                result = COROUTINE_SUSPENDED
                return result
            }
            13 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        CallHelpers.throwOnFailure(outcome)
                    } else {
                        ErrorLogger.report("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CallHelpers.throwOnFailure(outcome)
                    val animatable = payload as AnimatedValue
                    // Springs the animatable back to MotionValue.RESTING, passing argument as the
                    // velocity for animateTo.
                    val spring = AnimationSpecs.spring(4, null)
                    val velocity = arg as MotionValue
                    label = 1
                    if (AnimatedValue.animateTo(animatable, MotionValue.RESTING, spring, velocity, null, this, 8) === COROUTINE_SUSPENDED) {
                        result = COROUTINE_SUSPENDED
                    }
                }
                return result
            }
            14 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        CallHelpers.throwOnFailure(outcome)
                    } else {
                        ErrorLogger.report("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CallHelpers.throwOnFailure(outcome)
                    val owner = payload as TargetOwner
                    val handle = arg as TargetHandle
                    label = 1
                    // Suspends in SuspendHelpers.bind with the owner and the handle; the resume
                    // only checks the outcome.
                    if (SuspendHelpers.bind(owner, handle, this) === COROUTINE_SUSPENDED) {
                        result = COROUTINE_SUSPENDED
                    }
                }
                return result
            }
            15 -> {
                val seek = payload as PendingSeek
                // active is taken before the label check, so both first entry and resume use the
                // same MutableValue and read its current value afterwards.
                val active = seek.active
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        ErrorLogger.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CallHelpers.throwOnFailure(outcome)
                } else {
                    CallHelpers.throwOnFailure(outcome)
                    // If no seek is pending at first entry, the branch neither waits nor seeks.
                    if (!(active.value as Boolean)) {
                        return result
                    }
                    label = 1
                    if (Delays.delay(500L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // After 500 ms the seek applies only if active is still true. Clearing active and
                // zeroing steps means a later task finds nothing to do. Example: active true with
                // target 42000 gives active false, steps 0 and seekTo(42000); if active was
                // cleared during the wait, no seek happens.
                var position: Long? = null
                if (active.value as Boolean) {
                    active.value = false
                    seek.steps = 0
                    position = seek.target.value as Long?
                }
                if (position != null) {
                    (arg as PlayerScreen).player.seekTo(position)
                }
                return result
            }
            16 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        ErrorLogger.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CallHelpers.throwOnFailure(outcome)
                } else {
                    CallHelpers.throwOnFailure(outcome)
                    // A null message needs no timeout; otherwise the branch waits 5000 ms and then
                    // clears the message through update(null) without checking it again.
                    if ((arg as MutableValue<*>).value == null) {
                        return result
                    }
                    label = 1
                    if (Delays.delay(5000L, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (payload as MessageHost).message.update(null)
                return result
            }
            17 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        CallHelpers.throwOnFailure(outcome)
                    } else {
                        ErrorLogger.report("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CallHelpers.throwOnFailure(outcome)
                    val flag = arg as MutableValue<*>
                    // The action runs only when the flag is true at first entry; when it is false,
                    // the branch returns Unit with label still 0.
                    if (flag.value as Boolean) {
                        val action = payload as PendingAction
                        label = 1
                        if (action.execute(this) === COROUTINE_SUSPENDED) {
                            result = COROUTINE_SUSPENDED
                        }
                    }
                }
                return result
            }
            18 -> {
                val debounced = payload as DebouncedState
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        ErrorLogger.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CallHelpers.throwOnFailure(outcome)
                } else {
                    CallHelpers.throwOnFailure(outcome)
                    // Debounce: when a value is already present, the new ScreenState is set after
                    // 150 ms; when current is null, it is set at once.
                    if (debounced.current.value != null) {
                        // payload already holds debounced here; the assignment keeps it in the
                        // task across the suspension.
                        payload = debounced
                        label = 1
                        if (Delays.delay(150L, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                debounced.setValue(arg as ScreenState)
                return result
            }
            19 -> {
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        CallHelpers.throwOnFailure(outcome)
                    } else {
                        ErrorLogger.report("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CallHelpers.throwOnFailure(outcome)
                    // Only an UpdateAvailable state leads to awaitTarget on the handle with 10;
                    // any other state returns Unit at once.
                    if ((arg as MutableValue<*>).value is UpdateAvailable) {
                        val handle = payload as TargetHandle
                        label = 1
                        if (CallHelpers.awaitTarget(handle, 10, this) === COROUTINE_SUSPENDED) {
                            result = COROUTINE_SUSPENDED
                        }
                    }
                }
                return result
            }
            20 -> {
                // Starts as UNREACHABLE and is replaced only for CheckFailure reasons with ordinal
                // 0, 2 or 3.
                var failure = UpdateError.UNREACHABLE
                val manager = arg as UpdateManager
                val state = label
                val cell: MutableFlow<Any?>
                val checked: Any?
                if (state != 0) {
                    if (state != 1) {
                        ErrorLogger.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    cell = payload as MutableFlow<Any?>
                    CallHelpers.throwOnFailure(outcome)
                    checked = outcome
                } else {
                    CallHelpers.throwOnFailure(outcome)
                    cell = manager.state
                    val checker = manager.checker
                    // The state cell is kept in payload because it is needed after the check
                    // resumes, and the label 1 path reads it back from there.
                    payload = cell
                    label = 1
                    checked = checker.check("0.34.1", "zalvolio-tv-", this)
                    if (checked === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val check = checked as UpdateCheckResult
                val update: Any
                // NoUpdate maps to UpToDate, ReleaseInfo to UpdateAvailable carrying its version
                // and the release, and CheckFailure to UpdateFailed; any other type hits
                // WhenGuard.noBranch and returns null without touching the cell.
                if (check is NoUpdate) {
                    update = UpToDate
                } else if (check is ReleaseInfo) {
                    val version = check.version
                    update = UpdateAvailable(version, check)
                } else {
                    if (check !is CheckFailure) {
                        WhenGuard.noBranch()
                        return null
                    }
                    val reason = check.reason
                    // Ordinal 1 keeps UNREACHABLE.
                    when (reason.ordinal) {
                        0 -> failure = UpdateError.OFFLINE
                        1 -> {}
                        2 -> failure = UpdateError.NO_ASSET
                        3 -> failure = UpdateError.MALFORMED
                        else -> {
                            // An ordinal above 3 ends the branch with null and leaves the cell
                            // unchanged.
                            WhenGuard.noBranch()
                            return null
                        }
                    }
                    update = UpdateFailed(failure)
                }
                // Every path that reaches this line publishes exactly one new state for the check.
                cell.update(null, update)
                return result
            }
            // Downloads the release APK into downloadDir as "zalvolio-tv-<version>.apk" and
            // publishes the outcome.
            21 -> {
                val failure = UpdateError.UNREACHABLE
                val available = arg as UpdateAvailable
                val version = available.version
                val manager = payload as UpdateManager
                val state = label
                // ChecksumMissing serves both as the local result when the release has no checksum
                // and as the value compared against later, so a missing checksum skips the
                // download and maps to NO_CHECKSUM.
                val missing = ChecksumMissing
                val downloaded: Any?
                if (state != 0) {
                    if (state != 1) {
                        ErrorLogger.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CallHelpers.throwOnFailure(outcome)
                    downloaded = outcome
                } else {
                    CallHelpers.throwOnFailure(outcome)
                    val dir = manager.downloadDir
                    val fileName = StringConcat.concat("zalvolio-tv-", version, ".apk")
                    val file = File(dir, fileName)
                    val downloader = manager.downloader
                    val release = available.release
                    val url = release.downloadUrl
                    val checksum = release.checksum
                    // label is set to 1 even when no download starts; the missing-checksum path
                    // never suspends, so it falls straight through to the mapping below.
                    label = 1
                    downloaded = if (checksum == null) {
                        missing
                    } else {
                        // Passes a DownloadBlock with the downloader, checksum, target file and
                        // url to withContext on DispatcherHolder.IO; the resulting DownloadResult
                        // comes back as the value or, after a suspension, as outcome.
                        ContextHelpers.withContext(DispatcherHolder.IO, DownloadBlock(downloader, checksum, file, url, null, 9), this)
                    }
                    if (downloaded === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val download = downloaded as DownloadResult
                val cell = manager.state
                val update: Any
                // Downloaded becomes UpdateReady with the file and version, while ChecksumMismatch
                // and DownloadFailed become CHECKSUM and UNREACHABLE failures; any other result
                // returns null and leaves the state as it was.
                if (download is Downloaded) {
                    val file = download.file
                    update = UpdateReady(file, version)
                } else if (download == ChecksumMismatch) {
                    update = UpdateFailed(UpdateError.CHECKSUM)
                } else if (download == missing) {
                    update = UpdateFailed(UpdateError.NO_CHECKSUM)
                } else {
                    if (download != DownloadFailed) {
                        WhenGuard.noBranch()
                        return null
                    }
                    update = UpdateFailed(failure)
                }
                cell.update(null, update)
                return result
            }
            22 -> {
                val value = payload
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        CallHelpers.throwOnFailure(outcome)
                    } else {
                        ErrorLogger.report("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    CallHelpers.throwOnFailure(outcome)
                    val handler = arg as ValueHandler
                    // payload is cleared before the handler runs, so the task no longer holds the
                    // value while the handler is suspended; the local value still passes it in.
                    payload = null
                    label = 1
                    if (handler.handle(value, this) === COROUTINE_SUSPENDED) {
                        result = COROUTINE_SUSPENDED
                    }
                }
                return result
            }
            else -> {
                // Waits on FlowHelpers.awaitFirst over the host's state with a ConfigBlock, then
                // clears the view's composition-context tag. The same cleanup runs before any
                // failure is rethrown, so the tag is dropped however the wait ends, but only when
                // it still refers to this host; a tag set by another host stays in place.
                val host = payload as CompositionHost
                val view = arg as View
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        ErrorLogger.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        CallHelpers.throwOnFailure(outcome)
                    } catch (e: Throwable) {
                        if (ViewTags.compositionContext(view) === host) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                } else {
                    CallHelpers.throwOnFailure(outcome)
                    try {
                        label = 1
                        val awaited = FlowHelpers.awaitFirst(host.state, ConfigBlock(2, null, 6), this)
                        if (awaited === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        if (ViewTags.compositionContext(view) === host) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw e
                    }
                }
                // Detach the composition context from the view once this host is done with it.
                if (ViewTags.compositionContext(view) === host) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return result
            }
        }
    }
}
