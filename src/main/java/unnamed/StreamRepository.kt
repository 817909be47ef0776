/*
 * Manages stream sources: it creates, edits, deletes, lists and observes source rows, and keeps
 * per-source credentials in a remote store. Creating or editing a source leads to fetchStream,
 * which reloads the row, maps it to a playlist and picks a handler by its type. The handler's
 * payload goes to storeResults, which turns each channel into an entity and writes the set. It
 * then stamps the refresh time and stores the group list. Each database step runs in its own
 * transaction.
 */
package unnamed

import kotlinx.coroutines.withContext

class StreamRepository(
    val serviceContext: ServiceContext,
    val storage: Storage,
    val apiClient: ApiClient,
    val handlers: Map<String, SourceHandler>,
    val remoteApi: RemoteApi,
) {
    val clock = SystemClock2

    suspend fun createStream(
        name: String,
        source: String,
        type: SourceType,
        credentials: Credentials?,
    ): ResultContainer {
        // Name and source are stored trimmed, and every new source starts in mode "AUTO".
        val trimmedName = name.trim()
        val trimmedSource = source.trim()
        val now = clock.now()
        val resolvedType = type
        val defaultMode = "AUTO"
        val record = StreamRecord(
            name = trimmedName,
            type = resolvedType.name,
            source = trimmedSource,
            createdAt = now,
            mode = defaultMode,
        )
        // The insert returns the new row id, which is then used to key the credentials and the
        // fetch.
        val id = transactionSuspend(serviceContext.dispatcher, readOnly = false, inTransaction = true) {
            serviceContext.insertSource(it, record)
        }
        // Credentials are saved only when given, and only after the insert, since they are keyed
        // by the id.
        credentials?.let { remoteApi.savePassword(id, it) }
        // With refresh = false the fetched channels replace the stored set for this new source.
        return fetchStream(id, refresh = false)
    }

    suspend fun listIds(): List<Long> =
        transactionSuspend(serviceContext.dispatcher, readOnly = true, inTransaction = false) {
            selectAllSources(it)
        }.map { it.id }

    suspend fun deleteStream(id: Long) {
        // Removal order: credentials, then channels on the apiClient database, then the source
        // row. Each step commits on its own, so a failure part way leaves the earlier steps done.
        withContext(remoteApi.ioContext) { remoteApi.clearCredentials(id) }
        transactionSuspend(apiClient.database, readOnly = false, inTransaction = true) {
            deleteChannels(it, id)
        }
        transactionSuspend(serviceContext.dispatcher, readOnly = false, inTransaction = true) {
            deleteSource(it, id)
        }
    }

    /**
     * The flow re-runs selectAllSources whenever the "sources" table changes.
     */
    fun streamsFlow(): MappedFlow =
        MappedFlow(
            observeTables(
                db = serviceContext.dispatcher,
                tableNames = arrayOf("sources"),
                fetcher = { selectAllSources(it) },
            ),
            5,
        )

    suspend fun resolveStream(
        id: Long,
        name: String,
        url: String,
        username: String?,
        password: String?,
        mode: StreamMode?,
    ): ResultContainer {
        val dispatcher = serviceContext.dispatcher
        // A missing source returns an error before anything is written.
        val existing = serviceContext.findStream(id)
            ?: return ErrorResult(SourceException("Source not found"))
        val storedCredentials = remoteApi.loadCredentials(id)
        // Xtream sources need a user name and password; blank values fall back to the stored ones.
        val newCredentials = if (existing.type == "XTREAM") {
            // The user name is trimmed but the password is not. For example, a user name of "  "
            // trims to empty and falls back to the stored one. A missing value on both sides
            // returns CredentialsRequired.
            val u = username?.trim()?.takeIf { it.isNotEmpty() } ?: storedCredentials?.username
            val p = password?.takeIf { it.isNotEmpty() } ?: storedCredentials?.password
            if (u == null || p == null) return ErrorResult(CredentialsRequired)
            Credentials(u, p)
        } else null

        // A blank name keeps the old name, and a null mode keeps the old mode. The URL is always
        // replaced by the trimmed argument.
        val updated = existing.copy(
            name = name.trim().ifEmpty { existing.name },
            source = url.trim(),
            mode = mode?.name ?: existing.mode,
        )
        transactionSuspend(dispatcher, readOnly = false, inTransaction = true) {
            serviceContext.updateSource(it, updated)
        }
        newCredentials?.let { remoteApi.savePassword(id, it) }
        val result = fetchStream(id, refresh = false)
        // Any result other than ErrorResult counts as success and keeps the edit.
        if (result !is ErrorResult) return result

        // The refresh failed: put the previous record and credentials back.
        transactionSuspend(dispatcher, readOnly = false, inTransaction = true) {
            serviceContext.updateSource(it, existing)
        }
        // Old credentials are written back only if some were stored before the edit.
        storedCredentials?.let { remoteApi.savePassword(id, it) }
        return result
    }

    suspend fun fetchStream(id: Long, refresh: Boolean): ResultContainer {
        val mapped = serviceContext.findStream(id)
            ?.let { SourceMapper.toM3uPlaylist(it) }
        // The handler is looked up by the mapped playlist's type, so a type with no entry gives
        // the "No handler" error.
        val handler = mapped?.let { handlers[it.type] }
        if (mapped == null) return ErrorResult(SourceException("Source not found"))
        if (handler == null) return ErrorResult(SourceException("No handler for " + mapped.type))
        val payload = handler.resolveAccountStatus(
            mapped
        )
        return storeResults(id, payload, refresh)
    }

    suspend fun storeResults(id: Long, payload: HandlerPayload, refresh: Boolean): ResultContainer {
        val dispatcher = serviceContext.dispatcher
        // A failed payload returns its error before any channel, time or group write.
        val channels = when (payload) {
            is PayloadFailure -> return ErrorResult(payload.error)
            is PayloadSuccess -> payload.channels.mapIndexed { index, channel ->
                val titleKey = channel.name
                val parsed = ChannelParser.parse(titleKey)
                val normalized = TitleNormalizer.normalize(titleKey)
                // The hash covers the lowercased, non-empty, space-split words of the normalized
                // title. For example, "Sport  News" splits into "Sport", "", "News" and is hashed
                // as ["sport", "news"].
                val tokenHash = TitleNormalizer.hash(
                    sequence { yieldAll(normalized.split(' ')) }
                        .filter { it.isNotEmpty() }
                        .map { it.lowercase() }
                        .toList()
                )
                // The id is 0, the stream URL fills two columns, and index keeps each channel's
                // position in the payload.
                ChannelEntity(
                    0L,
                    channel.ownerId,
                    channel.name,
                    channel.streamUrl,
                    channel.streamType.name,
                    channel.tvgId,
                    channel.tvgLogo,
                    channel.groupTitle,
                    channel.streamUrl,
                    index,
                    channel.sourceId,
                    channel.sourceCategoryId,
                    channel.addedAt,
                    parsed.id,
                    parsed.page,
                    tokenHash,
                )
            }
        }
        // Storage must be a ChannelsDao_Impl; the cast throws otherwise.
        val backend = storage as ChannelsDao_Impl
        // A refresh syncs the channel set with a timestamp, keeping the stored ids, while a first
        // load or an edit replaces the whole set.
        if (refresh) {
            val now = clock.now()
            inTransactionSuspend(backend.database) {
                backend.syncChannels(id, ArrayList(channels), now)
            }
        } else {
            inTransactionSuspend(backend.database) {
                backend.deleteStaleChannels(id, ArrayList(channels))
            }
        }
        // The refresh time is stamped after the channel write on both paths.
        val now = clock.now()
        transactionSuspend(dispatcher, readOnly = false, inTransaction = true) {
            updateRefreshTime(it, now, id)
        }
        (payload as PayloadSuccess).groups?.let { groups ->
            val joined = groups.joinToString(",")
            transactionSuspend(dispatcher, readOnly = false, inTransaction = true) {
                updateGroups(it, joined, id)
            }
        }
        return DoneResult(id, payload.info)
    }

    /**
     * Returns null when no credentials are stored for the id.
     */
    suspend fun fetchUsername(id: Long): String? = remoteApi.loadCredentials(id)?.username
}
