/*
 * Caches title details from a remote API in a local store, keyed by title id, stream type name and
 * page. Each lookup first needs a non-blank API key, a media type for the stream type and a parsed
 * non-blank id; then a fresh cached entry answers or a request is made and its outcome written
 * back. Found results are stored with their fields, not-found results as miss markers, and errors
 * are not stored. A new key set through refresh clears every cached row.
 */
package unnamed

class CacheRepository(
    val api: TmdbRepository,
    val store: TmdbKeyStore,
    val scope: CacheScope,
) {
    val clock = SystemClock2
    val settings = store.settings

    val isConfigured: Boolean
        get() = !store.settings.apiKey.value.isNullOrBlank()

    suspend fun refresh(key: String?) {
        // A blank or whitespace-only key becomes null, which clears the key; " abc " and "abc"
        // compare equal here, so the cache is kept.
        val trimmed = key?.trim()?.takeIf { it.isNotBlank() }
        // Computed before the store is updated, since afterwards the stored value would already
        // equal trimmed.
        val changed = trimmed != store.settings.apiKey.value
        Scopes.runIn(store.scope) { store.set(trimmed) }
        // A different key invalidates everything cached under the old one
        if (changed) {
            scope.dispatcher.dispatchAction { clear() }
        }
    }

    /**
     * Rows that share id, page and type collapse into one set element.
     */
    suspend fun cachedKeys(): HashSet<CachedKey> {
        val rows = scope.dispatcher.dispatchQuery { keys() }
        val set = HashSet<CachedKey>()
        for (row in rows) {
            set.add(CachedKey(TitleRef(row.id, row.page), row.type))
        }
        return set
    }

    suspend fun fetch(type: StreamType, id: String, allowCache: Boolean): TitleDetails? {
        val result = resolve(type, id, allowCache)
        // Returns null for both a not-found result and an error, so callers cannot tell them
        // apart.
        return ((result as? CacheHit))?.value
    }

    /**
     * Never makes a request: an unparsable id, an expired entry or a miss marker all give null.
     */
    suspend fun getCached(type: StreamType, id: String): TitleDetails? {
        val parsed = ChannelParser.parse(id).takeIf { it.id.isNotBlank() } ?: return null
        // An entry fetched exactly CACHE_TTL_MS ago is already expired, because the age must be
        // strictly less than the limit.
        val cached = scope.dispatcher.dispatchQuery { get(parsed.id, type.name, parsed.page) }
            ?.takeIf { clock.now() - it.fetchedAt < CACHE_TTL_MS }
            ?.takeIf { !it.isMiss }
            ?: return null
        return CacheMapper.toDomain(cached)
    }

    suspend fun getStatus(type: StreamType, id: String): Status {
        val result = resolve(type, id, true)
        return when (result) {
            is CacheHit -> Status.Found(result.value)
            is CacheMiss -> Status.NotFound
            is CacheError -> Status.Failed
        }
    }

    /**
     * Skips the cache lookup and always requests with allowCache false, so it uses searchDetails
     * and overwrites whatever was stored.
     */
    suspend fun check(type: StreamType, id: String): ItemStatus {
        val key = store.settings.apiKey.value?.takeIf { it.isNotBlank() }
        val media = CacheMapper.toMediaType(type)
        val parsed = ChannelParser.parse(id).takeIf { it.id.isNotBlank() }
        if (key == null || media == null || parsed == null) return ItemStatus.Unknown
        return when (val result = fetchAndStore(type, parsed, media, key, id, false)) {
            is CacheHit -> ItemStatus.Available(result.value)
            is CacheMiss -> ItemStatus.Unknown
            is CacheError -> ItemStatus.Error(ErrorMapper.map(result.error))
        }
    }

    /**
     * Runs only the key store's clear in its scope; unlike refresh, it dispatches no clear to the
     * cache.
     */
    suspend fun clearAll() {
        Scopes.runIn(store.scope) { store.clear() }
    }

    suspend fun resolve(type: StreamType, id: String, allowCache: Boolean): CacheResult {
        val key = store.settings.apiKey.value?.takeIf { it.isNotBlank() }
        val media = CacheMapper.toMediaType(type)
        val parsed = ChannelParser.parse(id).takeIf { it.id.isNotBlank() }
        // None of these cases queries or writes the cache.
        if (key == null || media == null || parsed == null) return CacheMiss
        return fetchWithCache(type, parsed, media, key, id, allowCache)
    }

    suspend fun fetchWithCache(
        type: StreamType,
        ref: TitleRef,
        media: MediaType,
        apiKey: String,
        id: String,
        allowCache: Boolean,
    ): CacheResult {
        val cached = scope.dispatcher.dispatchQuery { get(ref.id, type.name, ref.page) }
            ?.takeIf { clock.now() - it.fetchedAt < CACHE_TTL_MS }
        // A fresh entry answers without a request when it is a not-found marker, when allowCache
        // is set, or when it is complete; with allowCache false a fresh incomplete entry is
        // fetched again.
        if (cached != null && (cached.isMiss || allowCache || !cached.isPartial)) {
            return if (cached.isMiss) {
                CacheMiss
            } else {
                CacheHit(CacheMapper.toDomain(cached))
            }
        }
        return fetchAndStore(type, ref, media, apiKey, id, allowCache)
    }

    suspend fun fetchAndStore(
        type: StreamType,
        ref: TitleRef,
        media: MediaType,
        apiKey: String,
        id: String,
        allowCache: Boolean,
    ): CacheResult {
        // Page 0 is sent to the API as null.
        val page = ref.page.takeIf { it != 0 }
        // allowCache picks searchWithGenres, and false picks searchDetails; the same flag is
        // stored as the entry's last field.
        val result = if (allowCache) {
            api.searchWithGenres(apiKey, id, media, page)
        } else {
            api.searchDetails(apiKey, id, media, page)
        }
        if (result is CacheHit) {
            val details = result.value
            // Genres and cast are joined one per line; an empty list joins to an empty string and
            // is stored as null.
            val entity = TitleMetadata(
                ref.id,
                type.name,
                ref.page,
                null,
                details.plot,
                details.genres.joinToString("\n").takeIf { it.isNotBlank() },
                details.certification,
                details.rating,
                details.directorOrCreator,
                details.cast.joinToString("\n").takeIf { it.isNotBlank() },
                details.poster,
                details.background,
                details.releaseYear,
                details.runtime,
                null,
                details.popularity,
                clock.now(),
                false,
                allowCache,
            )
            scope.dispatcher.dispatchAction { put(entity) }
        } else if (result == CacheMiss) {
            // Only the key fields and fetch time are set, with the marker flag true, so later
            // lookups return CacheMiss without a request until the entry expires.
            val missEntity = TitleMetadata(
                ref.id,
                type.name,
                ref.page,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                clock.now(),
                true,
                false,
            )
            scope.dispatcher.dispatchAction { put(missEntity) }
        } else if (result is CacheError) {
            // errors are returned without being cached
        } else {
            // The result types handled above are treated as the only ones possible.
            Invariants.fail()
        }
        return result
    }

    private companion object {
        // Cached entries older than 14 days are ignored
        const val CACHE_TTL_MS = 1209600000L
    }
}
