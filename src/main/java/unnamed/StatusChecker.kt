package unnamed

import java.net.URI
import java.net.URISyntaxException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.AccountDisabled as DisabledOutcome
import unnamed.AccountInvalid as RejectedOutcome
import unnamed.AccountThrottled as BlockedOutcome
import unnamed.AccountUnreachable as UnreachableOutcome
import unnamed.FailedLoad as FetchResult
import unnamed.LookupResult.Found
import unnamed.LookupResult.NotFound
import unnamed.LookupResult.Unavailable

/**
 * Builds the canonical account-status summary for played sources.
 *
 * Pairs the local fetch engine's current result ([reportStatus]) with the
 * account's current provider-reported outcome (from [fetchAccountStatus],
 * cached through [lookupCachedStatus]), producing the [StatusEntry] recorded
 * in history.
 */
class StatusChecker(
    /** Host service providing access to the account being checked. */
    val source: ServiceContext,

    /** Available provider checkers keyed by engine identifier. */
    val checkers: Map<String, SourceHandler>,

    /** Config gating the account checks by online/offline state. */
    val config: StatusConfig,

    /** Event log; this checker prepends new entries and caps at 20. */
    val state: StatusLog,
) {

    /** Clock used to stamp events and bound cache freshness. */
    val clock: () -> Long = { System.currentTimeMillis() }

    /** Serializes cache lookups and provider fetches. */
    val mutex = Mutex()

    /** Last provider result per account id, reused while still within the TTL. */
    val cache = LinkedHashMap<Long, CacheEntry>()

    /** Checks if cached status is fresh and returns it without fetching; otherwise fetches and caches. Thread-safe via mutex. */
    suspend fun lookupCachedStatus(accountId: Long): LookupResult = mutex.withLock {
        val cached = cache[accountId]
        // A hit needs both a fresh entry and a non-null value. A fresh entry holding null still
        // falls through to a new fetch.
        if (cached != null && (clock() - cached.time) < CACHE_TTL) {
            cached.value?.let { return@withLock it }
        }
        // Fetching while holding the mutex makes concurrent callers wait, even for other accounts,
        // so each account is fetched at most once at a time.
        val fetched = fetchAccountStatus(accountId)
        // Every outcome is cached, including NotFound and Unavailable. A failed lookup is
        // therefore reused for CACHE_TTL (60 000 ms with the default clock).
        cache[accountId] = CacheEntry(fetched, clock())
        fetched
    }

    /**
     * Performs a single provider-status fetch for the account's record.
     */
    suspend fun fetchAccountStatus(accountId: Long): LookupResult {
        val record = source.findRecord(accountId) ?: return Unavailable
        val mapped = SourceMapper.toM3uPlaylist(record)
        // An unknown record or engine type yields Unavailable. A known checker that reports itself
        // unavailable yields NotFound instead.
        val checker = checkers[mapped.type] ?: return Unavailable
        if (!checker.isEnabled()) return NotFound
        val worker = mapped
        val status = checker.getAccountState(worker)
        // A null check result counts as Unavailable, not NotFound.
        return status?.let { Found(it) } ?: Unavailable
    }

    /**
     * Records a fetch event. The summary combines the fetch context (HTTP
     * code, error, retries) with the account outcome. When the config is
     * disabled, no account lookup is made and [StatusEntry.status] is
     * DEVICE_OFFLINE; otherwise the status is derived from the account
     * outcome and the fetch result. The entry is prepended to [state],
     * which keeps at most 20 entries.
     */
    suspend fun reportStatus(
        accountId: Long,
        url: String,
        sourceName: String,
        result: FetchResult,
    ): StatusEntry {
        val maintenanceEnabled = config.isEnabled()
        // When disabled, the cache is neither read nor written.
        val lookup = if (maintenanceEnabled) lookupCachedStatus(accountId) else Unavailable
        val accountOutcome = (lookup as? Found)?.outcome
        val httpCode = result.statusCode
        val errorKind = result.errorKind

        val status: AccountStatus = if (!maintenanceEnabled) {
            AccountStatus.DEVICE_OFFLINE
        } else when (lookup) {
            is Found -> when (val outcome = lookup.outcome) {
                is ExpiredOutcome -> AccountStatus.SUBSCRIPTION_EXPIRED
                DisabledOutcome -> AccountStatus.ACCOUNT_DISABLED
                RejectedOutcome -> AccountStatus.CREDENTIALS_REJECTED
                UnreachableOutcome, is HttpOutcome -> AccountStatus.PROVIDER_DOWN
                BlockedOutcome -> AccountStatus.PROVIDER_BLOCKING
                is QuotaOutcome -> {
                    val used = outcome.used
                    val limit = outcome.limit
                    when {
                        // All conditions must hold. For example, used 2, limit 2 and a matching
                        // HTTP code give CONNECTION_LIMIT. A limit of 0 or an unknown count never
                        // does.
                        used != null && limit != null && limit > 0 && used >= limit &&
                            httpCode in StatusRules.connectionLimitCodes -> AccountStatus.CONNECTION_LIMIT
                        // Branch order matters: the connection limit wins over a channel-offline
                        // code. A timeout only counts as offline when no data arrived.
                        httpCode in StatusRules.channelOfflineCodes ||
                            (errorKind == FetchErrorKind.TIMEOUT && !result.hasData) -> AccountStatus.CHANNEL_OFFLINE
                        result.hasData && errorKind in StatusRules.unsupportedFormatErrors -> AccountStatus.FORMAT_UNSUPPORTED
                        result.hasData && errorKind == FetchErrorKind.OTHER -> AccountStatus.APP_ERROR
                        else -> AccountStatus.UNDETERMINED
                    }
                }
            }
            // No account check: judge from the fetch result alone.
            NotFound -> when {
                // 401 is tested first, so it outranks an unreachable error.
                httpCode == 401 -> AccountStatus.CREDENTIALS_REJECTED
                errorKind == FetchErrorKind.UNREACHABLE -> AccountStatus.PROVIDER_DOWN
                httpCode in StatusRules.channelOfflineCodes -> AccountStatus.CHANNEL_OFFLINE
                else -> AccountStatus.UNDETERMINED
            }
            Unavailable -> AccountStatus.UNDETERMINED
        }

        val host = try {
            // A URL without a scheme, or with a blank host, gives no host part.
            URI(url.trim()).host?.takeIf { it.isNotBlank() }
        } catch (_: URISyntaxException) {
            null
        }

        val parts = buildList {
            if (httpCode != null) add("HTTP $httpCode")
            add(result.engineError ?: "no engine error (load timed out)")
            add(if (result.hasData) "data received" else "no data")
            // For example, 1 gives "1 retry" and 3 gives "3 retries". Zero or fewer adds nothing.
            result.retries.takeIf { it > 0 }?.let { add("$it ${if (it == 1) "retry" else "retries"}") }
            add(describeAccount(lookup))
            host?.let { add("host $it") }
        }
        // This gives, for example, "HTTP 404 · no engine error (load timed out) · no data · 1
        // retry · account OK · host example".
        val summary = parts.joinToString(" · ")
        val event = StatusEntry(
            status = status,
            outcome = accountOutcome,
            summary = summary,
            sourceName = sourceName,
            time = clock(),
        )
        // Newest entry first, oldest dropped past 20. The lambda may rerun if the log changes
        // concurrently.
        state.entries.update { list -> (listOf(event) + list).take(MAX_ENTRIES) }
        return event
    }

    private fun describeAccount(lookup: LookupResult): String = when (lookup) {
        is Found -> when (val outcome = lookup.outcome) {
            is QuotaOutcome -> {
                // Counts are shown only when both are known, e.g. "account OK (2/3)".
                val connections = outcome.used != null && outcome.limit != null
                if (connections) "account OK (${outcome.used}/${outcome.limit})" else "account OK"
            }
            BlockedOutcome -> "panel blocking requests"
            RejectedOutcome -> "credentials rejected"
            is ExpiredOutcome -> "account expired"
            DisabledOutcome -> "account disabled"
            UnreachableOutcome -> "panel unreachable"
            is HttpOutcome -> "panel HTTP ${outcome.code}"
        }
        NotFound -> "no account check (playlist)"
        Unavailable -> "account check unavailable"
    }

    private companion object {
        /** How long a cached provider result stays fresh, in clock units. */
        const val CACHE_TTL = 60_000L

        /** Maximum number of entries kept in the event log. */
        const val MAX_ENTRIES = 20
    }
}
