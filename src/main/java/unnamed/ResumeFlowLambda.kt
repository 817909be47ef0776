/*
 * Implements many three-argument suspending lambdas in one class, with caseId choosing the body.
 * invoke builds a fresh instance with the same caseId and payload, writes the call's arguments
 * into the scope, argument and receiver slots, and starts invokeSuspend with Unit. invokeSuspend
 * is a state machine driven by label: label 0 runs up to the first suspending call, labels 1 and 2
 * resume after it, and any other label is reported as an illegal state. Several cases emit a
 * database query flow into a FlowCollector; others transform values and emit the result, send and
 * validate an HTTP call, run an action under a new RequestJob, or call a block with a SendContext.
 */
package unnamed

import io.ktor.client.call.HttpClientCall
import java.util.ArrayList
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ResumeFlowLambda : SuspendLambda, Lambda3 {
    /**
     * First saved slot. It holds the collector or SendScope from invoke in cases 0, 7 and 8–12. In
     * cases 1–4 it parks the collector across the transform. In case 5 it keeps the
     * HttpClientCall, and in case 6 the RequestJob.
     */
    @JvmField
    var scope: Any? = null

    /**
     * Resume point of the state machine. It is 0 before the first step, and each case sets it to 1
     * or 2 just before a suspending call, so the next invokeSuspend enters the matching branch.
     */
    @JvmField
    var label: Int = 0

    /**
     * Second saved slot: the flow value in cases 0, 1 and 8–12, the collector in cases 2–4, and
     * the context or request in cases 5–7. Bodies clear it before they suspend.
     */
    @JvmField
    var argument: Any? = null

    // Selects which of the merged lambda bodies this instance runs.
    @JvmField
    val caseId: Int

    /**
     * Mutable because bodies clear it. It holds the store or repository whose dao is queried
     * (cases 0 and 8–12), the collector (1), the values array (2–4), the request (5), the action
     * (6) or the block to call (7).
     */
    @JvmField
    var receiver: Any? = null

    /**
     * Captured value fixed at construction and cast by caseId. It can be a ChannelKey, a key
     * string, a key list, a transform, a validator list, an EngineHolder or a Movie.
     */
    @JvmField
    val payload: Any?

    constructor(completion: Continuation?, channel: ChannelKey?, store: ChannelStore?) : super(3, completion) {
        // This constructor always builds case 10: the channel key becomes payload and the store
        // becomes receiver.
        caseId = 10
        payload = channel
        receiver = store
    }

    /**
     * General form, with caseId, receiver and payload all given. invoke uses it for cases 0, 8, 9,
     * 11 and the default case.
     */
    constructor(caseId: Int, completion: Continuation?, receiver: Any?, payload: Any?) : super(3, completion) {
        this.caseId = caseId
        this.receiver = receiver
        this.payload = payload
    }

    /**
     * Leaves receiver unset. invoke picks it for cases 2 and 3, where the transform is the payload
     * and receiver is later filled with the values array.
     */
    constructor(completion: Continuation?, function: FunctionBase?, caseId: Int) : super(3, completion) {
        this.caseId = caseId
        payload = function
    }

    /**
     * Always case 7: receiver is the block to call and payload the Movie whose config goes into
     * the SendContext.
     */
    constructor(block: Lambda3?, plugin: Movie?, completion: Continuation?) : super(3, completion) {
        caseId = 7
        receiver = block
        payload = plugin
    }

    /**
     * Sets only payload and caseId. invoke uses it for cases 1, 4, 5 and 6 and then writes the
     * call arguments into the slots.
     */
    constructor(payload: Any?, completion: Continuation?, caseId: Int) : super(3, completion) {
        this.caseId = caseId
        this.payload = payload
    }

    /**
     * Never runs a body on this instance; every branch creates a new one. The captured payload and
     * receiver are left untouched, and each call gets its own label and slots. The third argument
     * is always the completion continuation.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val caseId = this.caseId
        val payload = this.payload
        when (caseId) {
            0 -> {
                val collector = first as FlowCollector?
                val completion = third as Continuation?
                val lambda = ResumeFlowLambda(0, completion, receiver as MediaRepository?, payload as ChannelKey?)
                lambda.scope = collector
                lambda.argument = second
                return lambda.invokeSuspend(Unit)
            }
            1 -> {
                val collector = first as FlowCollector?
                val completion = third as Continuation?
                val lambda = ResumeFlowLambda(payload as Lambda2?, completion, 1)
                lambda.receiver = collector
                lambda.argument = second
                return lambda.invokeSuspend(Unit)
            }
            2 -> {
                val collector = first as FlowCollector?
                val values = second as Array<Any?>?
                val completion = third as Continuation?
                val lambda = ResumeFlowLambda(completion, payload as Lambda4?, 2)
                // In cases 2–4 the collector goes into argument and the values array into
                // receiver, the reverse of the flow-query cases.
                lambda.argument = collector
                lambda.receiver = values
                return lambda.invokeSuspend(Unit)
            }
            3 -> {
                val collector = first as FlowCollector?
                val values = second as Array<Any?>?
                val completion = third as Continuation?
                val lambda = ResumeFlowLambda(completion, payload as Lambda6?, 3)
                lambda.argument = collector
                lambda.receiver = values
                return lambda.invokeSuspend(Unit)
            }
            4 -> {
                val collector = first as FlowCollector?
                val values = second as Array<Any?>?
                val completion = third as Continuation?
                val lambda = ResumeFlowLambda(payload as Lambda3?, completion, 4)
                lambda.argument = collector
                lambda.receiver = values
                return lambda.invokeSuspend(Unit)
            }
            5 -> {
                // Case 5 receives a send context and a request builder, while the validator list
                // stays in payload.
                val context = first as SendContext?
                val request = second as RequestBuilder?
                val completion = third as Continuation?
                val lambda = ResumeFlowLambda(payload as List<*>?, completion, 5)
                lambda.argument = context
                lambda.receiver = request
                return lambda.invokeSuspend(Unit)
            }
            6 -> {
                // Case 6 receives the request and the action to run under a new job; payload is
                // the EngineHolder whose client job gets linked.
                val request = first as RequestBuilder?
                val action = second as SuspendAction?
                val completion = third as Continuation?
                val lambda = ResumeFlowLambda(payload as EngineHolder?, completion, 6)
                lambda.argument = request
                lambda.receiver = action
                return lambda.invokeSuspend(Unit)
            }
            7 -> {
                // Case 7 keeps the send scope and request; the new instance gets the same block
                // and Movie.
                val sendScope = first as SendScope?
                val request = second as RequestBuilder?
                val completion = third as Continuation?
                val lambda = ResumeFlowLambda(receiver as Lambda3?, payload as Movie?, completion)
                lambda.scope = sendScope
                lambda.argument = request
                return lambda.invokeSuspend(Unit)
            }
            8 -> {
                val collector = first as FlowCollector?
                val completion = third as Continuation?
                val lambda = ResumeFlowLambda(8, completion, receiver as SeriesStore?, payload as String?)
                lambda.scope = collector
                lambda.argument = second
                return lambda.invokeSuspend(Unit)
            }
            9 -> {
                val collector = first as FlowCollector?
                val completion = third as Continuation?
                val lambda = ResumeFlowLambda(9, completion, receiver as TitleStore?, payload as String?)
                lambda.scope = collector
                lambda.argument = second
                return lambda.invokeSuspend(Unit)
            }
            10 -> {
                val collector = first as FlowCollector?
                val completion = third as Continuation?
                val lambda = ResumeFlowLambda(completion, payload as ChannelKey?, receiver as ChannelStore?)
                lambda.scope = collector
                lambda.argument = second
                return lambda.invokeSuspend(Unit)
            }
            11 -> {
                val collector = first as FlowCollector?
                val completion = third as Continuation?
                val lambda = ResumeFlowLambda(11, completion, receiver as ResumePositionStore?, payload as ArrayList<*>?)
                lambda.scope = collector
                lambda.argument = second
                return lambda.invokeSuspend(Unit)
            }
            else -> {
                // Any caseId not matched above lands here, and the new instance is always given
                // caseId 12, which invokeSuspend also handles in its default branch.
                val collector = first as FlowCollector?
                val completion = third as Continuation?
                val lambda = ResumeFlowLambda(12, completion, receiver as ResumePositionStore?, payload as String?)
                lambda.scope = collector
                lambda.argument = second
                return lambda.invokeSuspend(Unit)
            }
        }
    }

    /**
     * On the first call label is 0 and result is Unit. After a suspending callee finishes, the
     * coroutine machinery calls this again with that callee's result, and throwOnFailure rethrows
     * it if it is a failure. Returning COROUTINE_SUSPENDED means the callee will resume this
     * continuation later; any other return value is the lambda's result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val caseId = this.caseId
        // This default result is returned when a body finishes without suspending; the flow cases
        // return it once emitAll completes.
        var outcome: Any? = Unit
        val payload = this.payload
        val suspended = COROUTINE_SUSPENDED
        when (caseId) {
            0 -> {
                val collector = scope as FlowCollector?
                val value = argument
                val state = label
                // Label 1 means emitAll already ran, so only its failure is checked. Any other
                // nonzero label is a resume without invoke, and the result becomes null.
                if (state != 0) {
                    if (state == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val options = value as RequestOptions?
                    val dao = (receiver as MediaRepository).preferences
                    // With null options the query uses profile id 0L.
                    val profileId = if (options != null) options.profileId else 0L
                    val channel = payload as ChannelKey
                    val channelId = channel.id
                    val key = channel.key()
                    // The query flow is built over the favorites table from the profile id, the
                    // channel's id and its key().
                    val flow = DatabaseFlows.query(
                        dao.db,
                        arrayOf("favorites"),
                        FavoriteQuery(3, profileId, channelId, key),
                    )
                    // The slots are cleared and label is set to 1 before emitAll, so a later
                    // resume enters the completion branch without holding the collector or value.
                    scope = null
                    argument = null
                    label = 1
                    // emitAll passes each flow value to the collector. If it suspends, this call
                    // returns COROUTINE_SUSPENDED and later resumes at label 1.
                    if (Flows.emitAll(collector, flow, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                // There are two suspension points: label 1 after the transform and label 2 after
                // emit. At label 1 the collector is read back from scope, where it was parked
                // before the transform ran.
                var collector = receiver as FlowCollector?
                val value = argument
                val state = label
                val mapped: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultKt.throwOnFailure(result)
                            return outcome
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    collector = scope as FlowCollector?
                    ResultKt.throwOnFailure(result)
                    mapped = result
                } else {
                    ResultKt.throwOnFailure(result)
                    val transform = payload as Lambda2
                    // The collector moves from receiver to scope, because the label 1 branch reads
                    // it from scope after the transform resumes.
                    receiver = null
                    argument = null
                    scope = collector
                    label = 1
                    mapped = transform.invoke(value, this)
                    if (mapped === suspended) {
                        return suspended
                    }
                }
                // Reached either straight from label 0 or after resuming at label 1 with the
                // transform's result.
                receiver = null
                argument = null
                scope = null
                label = 2
                // For example, if the transform returns 5 without suspending, label becomes 2 and
                // emit(5) runs. If emit does not suspend, Unit is returned; if it does, the label
                // 2 branch only checks for failure.
                if (collector!!.emit(mapped, this) !== suspended) {
                    return outcome
                }
                return suspended
            }
            // Same shape as case 1, except the transform takes the first three entries of the
            // values array given to invoke.
            2 -> {
                var collector = argument as FlowCollector?
                val values = receiver as Array<Any?>?
                val state = label
                val combined: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultKt.throwOnFailure(result)
                            return outcome
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    collector = scope as FlowCollector?
                    ResultKt.throwOnFailure(result)
                    combined = result
                } else {
                    ResultKt.throwOnFailure(result)
                    val transform = payload as Lambda4
                    // values must be non-null and hold at least three entries; otherwise this
                    // throws before label changes.
                    val first = values!![0]
                    val second = values[1]
                    val third = values[2]
                    argument = null
                    receiver = null
                    scope = collector
                    label = 1
                    combined = transform.invoke(first, second, third, this)
                    if (combined === suspended) {
                        return suspended
                    }
                }
                argument = null
                receiver = null
                scope = null
                label = 2
                if (collector!!.emit(combined, this) !== suspended) {
                    return outcome
                }
                return suspended
            }
            // Like case 2, but five array entries feed the transform, so the array needs at least
            // five.
            3 -> {
                var collector = argument as FlowCollector?
                val values = receiver as Array<Any?>?
                val state = label
                val combined: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultKt.throwOnFailure(result)
                            return outcome
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    collector = scope as FlowCollector?
                    ResultKt.throwOnFailure(result)
                    combined = result
                } else {
                    ResultKt.throwOnFailure(result)
                    val transform = payload as Lambda6
                    val first = values!![0]
                    val second = values[1]
                    val third = values[2]
                    val fourth = values[3]
                    val fifth = values[4]
                    argument = null
                    receiver = null
                    scope = collector
                    label = 1
                    combined = transform.invoke(first, second, third, fourth, fifth, this)
                    if (combined === suspended) {
                        return suspended
                    }
                }
                argument = null
                receiver = null
                scope = null
                label = 2
                if (collector!!.emit(combined, this) !== suspended) {
                    return outcome
                }
                return suspended
            }
            // Like case 2, but with two array entries.
            4 -> {
                var collector = argument as FlowCollector?
                val values = receiver as Array<Any?>?
                val state = label
                val combined: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultKt.throwOnFailure(result)
                            return outcome
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    collector = scope as FlowCollector?
                    ResultKt.throwOnFailure(result)
                    combined = result
                } else {
                    ResultKt.throwOnFailure(result)
                    val transform = payload as Lambda3
                    val first = values!![0]
                    val second = values[1]
                    argument = null
                    receiver = null
                    scope = collector
                    label = 1
                    combined = transform.invoke(first, second, this)
                    if (combined === suspended) {
                        return suspended
                    }
                }
                argument = null
                receiver = null
                scope = null
                label = 2
                if (collector!!.emit(combined, this) !== suspended) {
                    return outcome
                }
                return suspended
            }
            // Sends the request and then validates the response, returning the HttpClientCall
            // rather than the validation result. Label 1 resumes with the sent call, and label 2
            // resumes after validation with the call saved in scope.
            5 -> {
                val context = argument as SendContext?
                val request = receiver as RequestBuilder?
                val state = label
                val sent: Any?
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            val call = scope as HttpClientCall?
                            ResultKt.throwOnFailure(result)
                            return call
                        }
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(result)
                    sent = result
                } else {
                    ResultKt.throwOnFailure(result)
                    argument = null
                    receiver = null
                    label = 1
                    // context and request must be non-null. The executor returns the call or
                    // COROUTINE_SUSPENDED.
                    sent = context!!.executor.execute(request, this)
                    if (sent === suspended) {
                        return suspended
                    }
                }
                val call = sent as HttpClientCall?
                val validators = payload as List<*>?
                val details = call!!.response
                argument = null
                receiver = null
                // The call is kept in scope because validate may suspend, and the label 2 branch
                // still has to return it.
                scope = call
                label = 2
                if (Validation.validate(validators, details, this) !== suspended) {
                    return call
                }
                return suspended
            }
            // Runs the action with a new RequestJob set as the request's execution job, linked to
            // the client's job, and completes that job when the action ends, whether normally or
            // with a failure.
            6 -> {
                val request = argument as RequestBuilder?
                val action = receiver as SuspendAction?
                val state = label
                val job: RequestJob
                var failure: Throwable? = null
                if (state == 0) {
                    ResultKt.throwOnFailure(result)
                    // The request's current execution job is passed to the new RequestJob's
                    // constructor.
                    val parentJob = request!!.executionJob
                    job = RequestJob(parentJob)
                    val element = (payload as EngineHolder).client.coroutineContext.get(ContextKeys.JOB)
                    val clientJob = element as ParentJob
                    val dispatcher = Dispatching.DEFAULT
                    // A handler on the client's job is given the new job. The handle returned is
                    // then passed to a handler on the new job, so each job has a handler
                    // registered on the other.
                    val handle = clientJob.invokeOnCompletion(JobHandler(22, job))
                    job.invokeOnCompletion(JobHandler(23, handle))
                    try {
                        request.executionJob = job
                        argument = null
                        receiver = null
                        // The job is stored in scope so the label 1 branch can complete it after
                        // the action resumes.
                        scope = job
                        label = 1
                        if (action!!.run(this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        // A throw from run itself is captured the same way as a failed resume, so
                        // both paths share the failure handling below.
                        failure = e
                    }
                } else {
                    if (state != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    job = scope as RequestJob
                    try {
                        ResultKt.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    // Fail the request job with the error, then rethrow it.
                    try {
                        job.completeWith(FailedState(failure, false))
                        throw failure
                    } finally {
                        // complete() sits in finally, so the job still completes after
                        // completeWith gets the failed state, even though the failure is rethrown.
                        job.complete()
                    }
                }
                // On success the job is completed and Unit is returned.
                job.complete()
                return outcome
            }
            // Builds a SendContext from the send scope and the Movie's config, then returns
            // whatever the block returns for that context and request. COROUTINE_SUSPENDED is
            // passed through as is.
            7 -> {
                val sendScope = scope as SendScope?
                val request = argument as RequestBuilder?
                val state = label
                var sent: Any?
                if (state != 0) {
                    if (state == 1) {
                        ResultKt.throwOnFailure(result)
                        sent = result
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        // A resume at an unknown label makes the result null.
                        sent = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val block = receiver as Lambda3
                    val context = SendContext(sendScope, (payload as Movie).config)
                    scope = null
                    argument = null
                    label = 1
                    sent = block.invoke(context, request, this)
                    if (sent === suspended) {
                        sent = suspended
                    }
                }
                return sent
            }
            // Like case 0, but it queries series_preferences by the string key and wraps the query
            // flow in a MappedFlow before emitting.
            8 -> {
                val collector = scope as FlowCollector?
                val value = argument
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val options = value as RequestOptions?
                    val dao = (receiver as SeriesStore).dao
                    val profileId = if (options != null) options.profileId else 0L
                    val key = payload as String
                    val flow = DatabaseFlows.query(
                        dao.database,
                        arrayOf("series_preferences"),
                        KeyQuery(profileId, key, 10),
                    )
                    val mapped = MappedFlow(flow, 4)
                    scope = null
                    argument = null
                    label = 1
                    if (Flows.emitAll(collector, mapped, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Like case 8, but the key is the id that ChannelParser extracts from the payload
            // string, and the table is title_opinions.
            9 -> {
                val collector = scope as FlowCollector?
                val value = argument
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val options = value as RequestOptions?
                    val dao = (receiver as TitleStore).dao
                    val profileId = if (options != null) options.profileId else 0L
                    val name = ChannelParser.parse(payload as String).id
                    val flow = DatabaseFlows.query(
                        dao.database,
                        arrayOf("title_opinions"),
                        KeyQuery(profileId, name, 13),
                    )
                    scope = null
                    argument = null
                    label = 1
                    if (Flows.emitAll(collector, flow, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Here argument is a Boolean, not RequestOptions. The database flow is used only when
            // that flag is true, the parsed id is not blank and the channel type is not LIVE;
            // otherwise a ConstantFlow of EmptyResult is emitted.
            10 -> {
                val channel = payload as ChannelKey
                val collector = scope as FlowCollector?
                val value = argument
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    // A null argument makes this cast throw.
                    val enabled = value as Boolean
                    val parsed = ChannelParser.parse(channel.name)
                    val name = parsed.id
                    val flow: DataFlow
                    // For example, with the flag true and a non-blank parsed id, a LIVE channel
                    // still takes the else branch and emits EmptyResult.
                    if (enabled && !TextChecks.isBlank(name) && channel.type != ChannelType.LIVE) {
                        val dao = (receiver as ChannelStore).dao
                        val channelId = channel.id
                        val typeName = channel.type.name
                        // The parsed page is passed to ChannelQuery together with the channel id,
                        // the type name and the parsed id.
                        val number = parsed.page
                        val query = DatabaseFlows.query(
                            dao.database,
                            arrayOf("channels"),
                            ChannelQuery(number, channelId, typeName, name),
                        )
                        flow = MappedFlow(query, 6)
                    } else {
                        flow = ConstantFlow(7, EmptyResult.INSTANCE)
                    }
                    scope = null
                    argument = null
                    label = 1
                    if (Flows.emitAll(collector, flow, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Looks up resume positions for the profile whose stableKey is any of the keys in the
            // payload list.
            11 -> {
                val collector = scope as FlowCollector?
                val value = argument
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val options = value as RequestOptions?
                    val dao = (receiver as ResumePositionStore).dao
                    val profileId = if (options != null) options.profileId else 0L
                    val keys = payload as ArrayList<*>
                    val builder = StringBuilder()
                    builder.append("SELECT * FROM resume_positions WHERE profileId = ? AND stableKey IN (")
                    // One placeholder is added per key, so the SQL text depends on the list size.
                    StringUtil.appendPlaceholders(keys.size, builder)
                    // ORDER BY updatedAtEpochMillis DESC with LIMIT 1 keeps only the most recently
                    // updated matching row.
                    val sql = builder.append(") ORDER BY updatedAtEpochMillis DESC LIMIT 1").toString()
                    val flow = DatabaseFlows.query(
                        dao.database,
                        arrayOf("resume_positions"),
                        KeyListQuery(profileId, sql, keys),
                    )
                    scope = null
                    argument = null
                    label = 1
                    if (Flows.emitAll(collector, flow, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                // Default branch, which invoke always sets up with caseId 12. The key is cast to a
                // nullable String here, whereas cases 8 and 9 require a non-null one.
                val collector = scope as FlowCollector?
                val value = argument
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        ResultKt.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val options = value as RequestOptions?
                    val dao = (receiver as ResumePositionStore).dao
                    val profileId = if (options != null) options.profileId else 0L
                    val key = payload as String?
                    val flow = DatabaseFlows.query(
                        dao.database,
                        arrayOf("resume_positions"),
                        KeyQuery(profileId, key, 9),
                    )
                    scope = null
                    argument = null
                    label = 1
                    if (Flows.emitAll(collector, flow, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
