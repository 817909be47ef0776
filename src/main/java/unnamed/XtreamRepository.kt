/*
 * Talks to an Xtream-style server through api to check an account and to build channel lists, EPG
 * listings and series or film details, turning each ApiResult into the matching result type.
 * resolveAccountStatus checks the account, then loadLiveChannels fetches live streams and
 * categories and hands that batch to mergeAndSave, which adds the series and film batches from
 * loadSeriesChannels and loadVodChannels. All paths share cacheExpiryMillis: every
 * RateLimitedError goes through refreshExpiry, which sets a cooldown and saves it to expiryCache.
 * The account methods and each loader except loadLiveChannels call checkCacheExpired first and
 * return a rate-limit result while the cooldown runs. Live and episode keys of the form
 * xtream:<section>/<id> built here are turned into real URLs by buildStreamUrl.
 */
package unnamed

import java.util.Base64
import kotlinx.coroutines.withTimeoutOrNull

class XtreamRepository(val api: XtreamApiClient, val delayer: RemoteApi, val expiryCache: ExpiryCache) : ContentRepository, AccountRepository {

    /**
     * Time source in epoch milliseconds; every expiry and cooldown comparison reads it.
     */
    val clock: () -> Long = { System.currentTimeMillis() }

    // End of the cooldown that follows a rate-limit response; -1 until it has been read from the cache
    var cacheExpiryMillis: Long = -1L

    override fun isEnabled(): Boolean = true

    /**
     * Decides whether the account may sync and, if so, runs the full live, series and film load.
     * Checks stop early in this order: cooldown, unparsable server URL, no stored credentials, API
     * error, then account state; only an account that passes all of them reaches loadLiveChannels.
     */
    override suspend fun resolveAccountStatus(source: PlaylistSource): SyncResult {
        if (checkCacheExpired()) return SyncFailure(RateLimitedError)
        val server = normalizeServerUrl(source.url) ?: return SyncFailure(InvalidServerError)
        val credentials = delayer.loadCredentials(source.id) ?: return SyncFailure(InvalidCredentialsError)
        val accountInfo = when (val info = api.getAccountInfo(server, credentials)) {
            is ApiFailure -> return handleStatus(info.error) { SyncFailure(it) }
            is ApiSuccess -> info.value.userInfo
        }

        val status = accountInfo?.status
        val error: SourceError? = when {
            // A missing user info block or auth == false counts as rejected credentials; auth
            // being null does not count as rejection.
            accountInfo == null || accountInfo.auth == false -> InvalidCredentialsError
            // Status names match ignoring case; a null status matches none of them and falls
            // through to the expiry check.
            status.equals("Banned", ignoreCase = true) || status.equals("Disabled", ignoreCase = true) -> AccountDisabledError
            else -> {
                val now = clock()
                // An explicit Expired status wins. Otherwise a null expiry means no end date, and
                // the account is expired only when expiry is strictly before now, so expiry 1000
                // with now 1000 is still active.
                if (status.equals("Expired", ignoreCase = true)) {
                    AccountExpiredError
                } else {
                    val expiry = accountInfo.expiryMillis
                    if (expiry == null || expiry >= now) null else AccountExpiredError
                }
            }
        }
        if (error != null) {
            return SyncFailure(error)
        }

        // The allowed output formats travel in the session so mergeAndSave can return them with
        // the result; null stays null rather than becoming an empty set.
        val formats = accountInfo?.allowedOutputFormats?.toSet()
        return loadLiveChannels(XtreamSession(server, credentials, source.id, formats))
    }

    /**
     * Reports the account state for display instead of syncing. Returns null when the server URL
     * or credentials are missing, AccountUnreachable when the info call takes longer than 5
     * seconds, and otherwise applies the same checks as resolveAccountStatus in the same order.
     */
    override suspend fun getAccountState(source: PlaylistSource): AccountState? {
        if (checkCacheExpired()) return AccountThrottled
        val decodedServer = normalizeServerUrl(source.url) ?: return null
        val creds = delayer.loadCredentials(source.id) ?: return null
        val info = withTimeoutOrNull(5000L) { api.getAccountInfo(decodedServer, creds) } ?: return AccountUnreachable
        val accountInfo = when (info) {
            is ApiFailure -> return mapError(info.error)
            is ApiSuccess -> info.value.userInfo
        }
        if (accountInfo == null || accountInfo.auth == false) {
            return AccountInvalid
        }
        val status = accountInfo.status
        if (status.equals("Banned", ignoreCase = true) || status.equals("Disabled", ignoreCase = true)) {
            return AccountDisabled
        }
        val now = clock()
        // AccountActive carries the connection counts; an Expired status or a past expiry both
        // yield AccountExpired with whatever expiry the server sent.
        if (!status.equals("Expired", ignoreCase = true)) {
            val expiry = accountInfo.expiryMillis
            if (expiry == null || expiry >= now) {
                return AccountActive(accountInfo.expiryMillis, accountInfo.activeConnections, accountInfo.maxConnections)
            }
        }
        return AccountExpired(accountInfo.expiryMillis)
    }

    /**
     * Fetches series and then their categories. handleResult turns a non-rate-limit failure of the
     * series call into an empty batch, and wrapResponse does the same for the categories call, so
     * only rate limiting makes this return a failure.
     */
    suspend fun loadSeriesChannels(session: XtreamSession): ChannelFetchResult {
        if (checkCacheExpired()) return ChannelFetchFailure(RateLimitedError)
        val streamsResp = api.getSeries(session.server, session.credentials)
        return handleResult(streamsResp) { streams ->
            wrapResponse(streams as List<*>, api.getSeriesCategories(session.server, session.credentials)) { categories ->
                toSeriesBatch(session, streams, categories)
            }
        }
    }

    /**
     * Turns an internal key into a playable URL with the stored credentials in its path. Plain
     * URLs and keys it cannot parse come back unchanged, as does every key when the server or
     * credentials are missing.
     */
    override suspend fun buildStreamUrl(source: PlaylistSource, streamUrl: String): String {
        val server = normalizeServerUrl(source.url) ?: return streamUrl
        val credentials = delayer.loadCredentials(source.id) ?: return streamUrl
        val user = credentials.username
        val pass = credentials.password
        val formats = source.outputFormats
        val ext = when (source.streamFormat) {
            // AUTO picks HLS only when the source lists m3u8 among its output formats; with null
            // or other formats it uses ts. Only live URLs get this extension.
            StreamFormat.AUTO -> if (formats != null && formats.contains("m3u8")) "m3u8" else "ts"
            StreamFormat.HLS -> "m3u8"
            StreamFormat.TS -> "ts"
        }
        // Internal stream keys look like "xtream:<section>/<id>"
        val prefixed = if (streamUrl.startsWith("xtream:")) {
            // Example: xtream:live/123 gives section live and id 123, so under TS the result is
            // <server>/live/<user>/<pass>/123.ts; xtream:live with no slash gives a blank id and
            // therefore the input unchanged.
            val afterPrefix = streamUrl.substringAfter(':', streamUrl)
            val slash = afterPrefix.indexOf('/')
            val sectionIdentifier = if (slash == -1) "" else afterPrefix.substring(0, slash)
            val streamId = afterPrefix.substringAfter('/', "")
            // Only the first slash splits section from id, so an id may contain inner slashes, but
            // one ending in a slash is rejected.
            if (streamId.isBlank() || streamId.endsWith('/')) {
                null
            } else {
                // Movie and series ids are used as they are, so any container extension must
                // already be in the key, as in the xtream:series/<id>.<ext> keys built by
                // loadSeriesDetail.
                when (sectionIdentifier) {
                    "live" -> "$server/live/$user/$pass/$streamId.$ext"
                    "movie" -> "$server/movie/$user/$pass/$streamId"
                    "series" -> "$server/series/$user/$pass/$streamId"
                    else -> null
                }
            }
        } else streamUrl
        return prefixed ?: streamUrl
    }

    /**
     * Builds the live part of a sync and passes it to mergeAndSave, so one call yields the whole
     * channel list.
     */
    suspend fun loadLiveChannels(session: XtreamSession): SyncResult {
        val streamsResp = api.getLiveStreams(session.server, session.credentials)
        val streams = when (streamsResp) {
            is ApiFailure -> return handleStatus(streamsResp.error) { SyncFailure(it) }
            is ApiSuccess -> streamsResp.value
        }

        val catResp = api.getLiveCategories(session.server, session.credentials)
        // With no streams, validateResponse returns an empty category list without looking at the
        // categories result; otherwise any categories failure, not only rate limiting, fails the
        // whole sync here, unlike the series and film paths.
        val categories = when (val checked = validateResponse(streams, catResp)) {
            is ApiFailure -> return SyncFailure(checked.error)
            is ApiSuccess -> checked.value as List<Category>
        }

        val channels = mutableListOf<PlaylistChannel>()
        var skipped = 0

        // Entries lacking a non-blank stream id or name are counted as skipped, and that count
        // goes into the sync stats.
        streams.forEach { entry ->
            val streamId = entry.streamId?.takeIf { it.isNotBlank() }
            val name = entry.name?.takeIf { it.isNotBlank() }
            if (streamId != null && name != null) {
                // A missing or blank EPG channel id falls back to xtream-live-<id>, so each
                // channel still has a tvgId; sourceCategoryId is the category's position in the
                // list, not its id.
                channels.add(PlaylistChannel(ownerId = session.sourceId, name = name, streamUrl = "xtream:live/$streamId", streamType = ContentType.LIVE, tvgId = entry.epgChannelId?.takeIf { it.isNotBlank() } ?: "xtream-live-$streamId", tvgLogo = entry.icon, groupTitle = groupFor(entry.categoryId, categories), sourceId = streamId, sourceCategoryId = findIndexByKey(entry.categoryId, categories)))
            } else {
                skipped++
            }
        }

        return mergeAndSave(session, ChannelBatch(skipped, channels))
    }

    /**
     * Fetches the short EPG for one stream and converts each listing with toEpgEntry, dropping
     * those it rejects; streamId is only sent to the server, while channelId is stored on each
     * program.
     */
    suspend fun loadShortEpg(source: PlaylistSource, channelId: String, streamId: String): EpgResult {
        if (checkCacheExpired()) return EpgFailure(RateLimitedError)
        val server = normalizeServerUrl(source.url) ?: return EpgFailure(InvalidServerError)
        val credentials = delayer.loadCredentials(source.id) ?: return EpgFailure(InvalidCredentialsError)
        return when (val response = api.getShortEpg(server, credentials, streamId)) {
            is ApiFailure -> handleStatus(response.error) { EpgFailure(it) }
            is ApiSuccess -> EpgSuccess(response.value.listings.mapNotNull { epg -> toEpgEntry(epg, source.id, channelId) })
        }
    }

    /**
     * Same flow as loadShortEpg, but uses the simple data table call for the listings.
     */
    suspend fun loadEpgTable(source: PlaylistSource, channelId: String, streamId: String): EpgResult {
        if (checkCacheExpired()) return EpgFailure(RateLimitedError)
        val server = normalizeServerUrl(source.url) ?: return EpgFailure(InvalidServerError)
        val credentials = delayer.loadCredentials(source.id) ?: return EpgFailure(InvalidCredentialsError)
        return when (val response = api.getSimpleDataTable(server, credentials, streamId)) {
            is ApiFailure -> handleStatus(response.error) { EpgFailure(it) }
            is ApiSuccess -> EpgSuccess(response.value.listings.mapNotNull { epg -> toEpgEntry(epg, source.id, channelId) })
        }
    }

    /**
     * Builds a series detail with episodes grouped by season. Episodes arrive keyed by season
     * strings and are collected first; the server's season list then picks them up by number.
     */
    suspend fun loadSeriesDetail(source: PlaylistSource, seriesId: String): SeriesDetailResult {
        if (checkCacheExpired()) return SeriesDetailFailure(RateLimitedError)
        val decodedServer = normalizeServerUrl(source.url) ?: return SeriesDetailFailure(InvalidServerError)
        val creds = delayer.loadCredentials(source.id) ?: return SeriesDetailFailure(InvalidCredentialsError)
        val dto = when (val response = api.getSeriesInfo(decodedServer, creds, seriesId)) {
            is ApiFailure -> return handleStatus(response.error) { SeriesDetailFailure(it) }
            is ApiSuccess -> response.value
        }

        val info = dto.info
        val title = info?.name ?: ""
        val cover = info?.cover
        val plot = info?.plot

        val episodesBySeason = LinkedHashMap<Int, MutableList<SeriesEpisode>>()
        for ((key, episodes) in dto.episodes) {
            // A non-numeric season key falls into season 1, merging with any real season 1
            // episodes; LinkedHashMap keeps first-seen order.
            val seasonNumber = key.toIntOrNull() ?: 1
            val seasonEpisodes = episodesBySeason.getOrPut(seasonNumber) { ArrayList() }
            for (episode in episodes) {
                val episodeId = episode.id ?: continue
                // A missing episode number becomes the episode's position in its season so far, so
                // the third episode added without a number gets 3.
                val episodeNumber = episode.episodeNum ?: (seasonEpisodes.size + 1)
                val episodeTitle = episode.title?.takeIf { it.isNotBlank() } ?: "Episode $episodeNumber"
                // A missing or blank container extension becomes mp4, and the extension stays in
                // the key because buildStreamUrl adds none for series.
                val extension = (episode.containerExtension ?: "").ifBlank { "mp4" }
                val url = "xtream:series/$episodeId.$extension"
                val episodeInfo = episode.info
                val imageUrl = episodeInfo?.movieImage
                // Duration comes either as seconds or as "mm:ss" / "hh:mm:ss"
                val durationSeconds = episodeInfo?.let { details ->
                    val parsed = details.durationSecs ?: details.duration?.let { text ->
                        val parts = text.trim().split(':')
                        val numbers = parts.map { it.toIntOrNull() }
                        // Parts fold as total * 60 + part, so 01:02:03 gives (1*60+2)*60+3 = 3723
                        // and 05:30 gives 330; a single part, more than three, or any negative or
                        // non-numeric part yields null.
                        if (parts.size in 2..3 && numbers.all { it != null && it >= 0 }) {
                            numbers.filterNotNull().fold(0) { total, part -> total * 60 + part }
                        } else {
                            null
                        }
                    }
                    // A numeric durationSecs wins over the text form, and zero or negative results
                    // become null.
                    parsed?.takeIf { it > 0 }
                }
                seasonEpisodes.add(SeriesEpisode(episodeId, episodeTitle, seasonNumber, episodeNumber, url, imageUrl, durationSeconds))
            }
        }

        // Listed seasons keep server order and names; a listed season without episodes gets an
        // empty list, and episodes in seasons the list does not name are left out.
        var seasons = dto.seasons.map { season ->
            val seasonNumber = season.seasonNumber ?: 1
            val name = season.name?.takeIf { it.isNotBlank() } ?: "Season $seasonNumber"
            val seasonEpisodes = episodesBySeason[seasonNumber]?.sortedBy { it.episodeNumber } ?: emptyList()
            Season(seasonNumber, name, seasonEpisodes)
        }
        if (seasons.isEmpty()) {
            // Without a season list, the seasons are taken from the episode keys
            seasons = episodesBySeason.keys.sorted().map { seasonNumber ->
                val seasonEpisodes = episodesBySeason[seasonNumber]?.sortedBy { it.episodeNumber } ?: emptyList()
                Season(seasonNumber, "Season $seasonNumber", seasonEpisodes)
            }
        }

        // A blank releaseDate falls back to releaseDateAlt; parseYear gets null when both are
        // blank or info is absent.
        val releaseDate = info?.let {
            it.releaseDate?.takeIf { date -> date.isNotBlank() } ?: it.releaseDateAlt?.takeIf { date -> date.isNotBlank() }
        }

        return SeriesDetailSuccess(SeriesDetail(seriesId, title, plot, cover, seasons, parseYear(releaseDate)))
    }

    /** The session's films (get_vod_streams), as SuspendingMappedContinuation calls it. */
    suspend fun fetchStreams(request: StreamRequest): ChannelFetchResult = loadVodChannels(request)

    /**
     * Film counterpart of loadSeriesChannels with the same handling: only a rate limit from either
     * call fails.
     */
    suspend fun loadVodChannels(session: XtreamSession): ChannelFetchResult {
        if (checkCacheExpired()) return ChannelFetchFailure(RateLimitedError)
        val response = api.getVodStreams(session.server, session.credentials)
        return handleResult(response) { streams ->
            wrapResponse(streams as List<*>, api.getVodCategories(session.server, session.credentials)) { categories ->
                toVodBatch(session, streams, categories)
            }
        }
    }

    /**
     * Builds film details, preferring movieImage over coverBig, plot over description and
     * releaseDate over releaseDateAlt, with blank values treated as missing.
     */
    suspend fun loadVodInfo(source: PlaylistSource, vodId: String): VodInfoResult {
        if (checkCacheExpired()) return VodInfoFailure(RateLimitedError)
        val decodedServer = normalizeServerUrl(source.url) ?: return VodInfoFailure(InvalidServerError)
        val creds = delayer.loadCredentials(source.id) ?: return VodInfoFailure(InvalidCredentialsError)
        val dto = when (val response = api.getVodInfo(decodedServer, creds, vodId)) {
            is ApiFailure -> return handleStatus(response.error) { VodInfoFailure(it) }
            is ApiSuccess -> response.value
        }

        // The name is empty when movie data or its name is missing or blank.
        val name = dto.movieData?.name?.takeIf { it.isNotBlank() } ?: ""
        val info = dto.info
        val image = info?.let {
            it.movieImage?.takeIf { value -> value.isNotBlank() } ?: it.coverBig?.takeIf { value -> value.isNotBlank() }
        }
        val plot = info?.let {
            it.plot?.takeIf { value -> value.isNotBlank() } ?: it.description?.takeIf { value -> value.isNotBlank() }
        }
        val releaseDate = info?.let {
            it.releaseDate?.takeIf { value -> value.isNotBlank() } ?: it.releaseDateAlt?.takeIf { value -> value.isNotBlank() }
        }
        val genre = info?.genre
        val cast = info?.cast
        val duration = info?.durationSeconds
        val subtitles = (info?.subtitles ?: emptyList()).map { subtitle ->
            var url = subtitle.url
            // Relative subtitle paths are resolved against the server
            if (!url.startsWith("http://", ignoreCase = true) && !url.startsWith("https://", ignoreCase = true)) {
                // Trimming both sides leaves exactly one slash, so a server ending in a slash and
                // the path /subs/a.srt join as <server>/subs/a.srt.
                url = decodedServer.trimEnd('/') + "/" + url.trimStart('/')
            }
            // The format comes from the URL when subtitleFormatFromUrl recognises it, else SubRip.
            val format = subtitleFormatFromUrl(url) ?: SubtitleFormat.SubRip
            val language = subtitle.language?.let { normalizeLanguageTag(it) }
            SubtitleTrack(url, subtitle.label, format.mimeType, language, SubtitleSource.PROVIDER, false)
        }

        return VodInfoSuccess(VodDetail(vodId, name, image, plot, releaseDate, genre, cast, duration, subtitles))
    }

    /**
     * Adds series and then films to the live batch, in that order; a rate-limit failure from
     * series returns before films are fetched. The result is NoChannelsError when all three parts
     * are empty.
     */
    suspend fun mergeAndSave(session: XtreamSession, liveBatch: ChannelBatch): SyncResult {
        val series = when (val result = loadSeriesChannels(session)) {
            is ChannelFetchFailure -> return SyncFailure(result.error)
            is ChannelFetchSuccess -> result.batch
        }
        val movies = when (val result = loadVodChannels(session)) {
            is ChannelFetchFailure -> return SyncFailure(result.error)
            is ChannelFetchSuccess -> result.batch
        }
        val channels = liveBatch.channels + series.channels + movies.channels
        val skipped = liveBatch.skipped + series.skipped + movies.skipped
        if (channels.isEmpty()) {
            return SyncFailure(NoChannelsError)
        }
        // The stats give the total channel count and the skipped entries summed over all three
        // parts.
        return SyncSuccess(channels, SyncStats(channels.size, skipped, true), session.allowedFormats)
    }

    /**
     * On rate limiting it starts the cooldown before reporting the failure, so later calls are
     * refused through checkCacheExpired.
     */
    suspend fun handleResult(result: ApiResult<*>, transform: suspend (Any?) -> ChannelFetchResult): ChannelFetchResult {
        return when (result) {
            is ApiSuccess -> transform(result.value)
            is ApiFailure -> {
                // Only rate limiting fails the sync; other errors leave this part empty
                if (result.error != RateLimitedError) {
                    return ChannelFetchSuccess(ChannelBatch(0, emptyList()))
                }
                refreshExpiry()
                ChannelFetchFailure(RateLimitedError)
            }
        }
    }

    /**
     * Hands the error unchanged to the caller's result constructor, starting the cooldown first
     * when it is a rate limit.
     */
    suspend fun <T> handleStatus(error: SourceError, fetch: (SourceError) -> T): T {
        if (error == RateLimitedError) {
            refreshExpiry()
        }
        return fetch(error)
    }

    /**
     * Maps an API error to an account state for display; NotFoundError is shown as HTTP 404 and
     * any unlisted error gives null.
     */
    suspend fun mapError(error: SourceError): AccountState? {
        if (error == RateLimitedError) {
            refreshExpiry()
            return AccountThrottled
        }
        return when {
            error == InvalidCredentialsError -> AccountInvalid
            error == NetworkError || error == InvalidServerError -> AccountUnreachable
            error == NotFoundError -> AccountHttpError(404)
            error is HttpStatusError -> AccountHttpError(error.code)
            else -> null
        }
    }

    /**
     * Checks a follow-up response against the items it belongs to: with no items it returns an
     * empty list and ignores the result, so a failed categories call cannot fail an empty stream
     * list. Otherwise the result is returned as is, after starting the cooldown on a rate limit.
     */
    suspend fun validateResponse(items: List<*>, result: ApiResult<*>): ApiResult<*> {
        if (items.isEmpty()) {
            return ApiSuccess(emptyList<Any>())
        }
        if (result is ApiFailure && result.error == RateLimitedError) {
            refreshExpiry()
        }
        return result
    }

    /**
     * Keeps the end time in memory and saves it through expiryCache, so checkCacheExpired on a
     * fresh instance picks it up.
     */
    suspend fun refreshExpiry() {
        // 15 minute cooldown
        cacheExpiryMillis = clock() + 900000L
        expiryCache.saveExpiry(cacheExpiryMillis)
    }

    /**
     * Builds the batch with the categories, or with an empty list when the categories call failed
     * for a reason other than rate limiting.
     */
    suspend fun wrapResponse(items: List<*>, fallback: ApiResult<*>, transform: (Any?) -> ChannelBatch): ChannelFetchResult {
        return when (val checked = validateResponse(items, fallback)) {
            // Only rate limiting fails the sync; other errors leave the streams without categories
            is ApiFailure -> if (checked.error == RateLimitedError) ChannelFetchFailure(checked.error)
                else ChannelFetchSuccess(transform(emptyList<Any>()))
            is ApiSuccess -> ChannelFetchSuccess(transform(checked.value))
        }
    }

    // True while the cooldown after a rate-limit response is still running
    suspend fun checkCacheExpired(): Boolean {
        // The saved cooldown is read only on first use; after that the field is used directly.
        // Example: a save at clock 1000 keeps this true until clock reaches 901000.
        if (cacheExpiryMillis == -1L) {
            cacheExpiryMillis = expiryCache.loadExpiry()
        }
        return clock() < cacheExpiryMillis
    }

    companion object {

        /**
         * Decodes the text as Base64 and UTF-8 and keeps the result only if it has no control
         * characters other than newline, carriage return and tab; invalid Base64 or such
         * characters return the input unchanged.
         */
        fun decodeBase64(value: String): String {
            return try {
                val decoded = Base64.getDecoder().decode(value)
                val string = decoded.toString(Charsets.UTF_8)
                if (string.all { char -> !char.isISOControl() || char == '\n' || char == '\r' || char == '\t' }) string else value
            } catch (e: Exception) {
                value
            }
        }

        fun findIndexByKey(entry: String?, categories: List<Category>): Int? {
            // Position of the first category with a matching id, or null when none matches.
            return categories.indexOfFirst { it.id == entry }.takeIf { it >= 0 }
        }

        fun groupFor(categoryId: String?, categories: List<Category>): String {
            // Name of the first matching category, or __ungrouped__ when none matches or its name
            // is missing or blank.
            return categories.firstOrNull { it.id == categoryId }?.name?.takeIf { it.isNotBlank() } ?: "__ungrouped__"
        }

        /**
         * A listing needs start, end and a non-blank decoded title, with end strictly after start.
         * Start and end are taken as seconds and stored as milliseconds, so 60 becomes 60000; the
         * description is optional and dropped when blank.
         */
        fun toEpgEntry(epgListing: EpgListing, userId: Long, streamId: String): EpgProgram? {
            val start = epgListing.start ?: return null
            val end = epgListing.end ?: return null
            if (end <= start) return null
            val titleField = epgListing.title ?: return null
            val title = decodeBase64(titleField).takeIf { it.isNotBlank() } ?: return null
            val description = epgListing.description?.let { decodeBase64(it) }?.takeIf { it.isNotBlank() }
            return EpgProgram(0L, userId, streamId, title, description, start * 1000L, end * 1000L)
        }
    }
}
