/*
 * Turns watch history, favourites, thumb ratings and catalog metadata into a ranked list of
 * recommendations, alongside standalone suspend and flow helpers for media info lookup, image
 * memory caching, playlist saving and animator scale changes. RecommendationLoader indexes
 * metadata by title and type, builds seeds from history and favourites, keeps catalog items with
 * known genres as candidates, weights the seeds, then picks the best-matching candidate for each
 * strong seed over several rounds. The helpers below it do not call each other; each works only
 * through the view model, engine or resolver passed in.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import java.util.Calendar
import java.util.Collections
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.withLock
import unnamed.Channel as MediaEntry
import unnamed.ChannelSection as Section
import unnamed.SectionItem as MediaSectionItem
import unnamed.StreamType as MediaType
import unnamed.ViewingStats as WatchStats

/**
 * Builds recommendations by scoring catalog items against the user's watch
 * history and favourites.
 */
class RecommendationLoader(
    private val metadata: List<MediaMetadata>, private val engine: RecommendationEngine,
    private val history: List<WatchHistoryEntry>, private val favourites: List<Favourite>,
    private val stats: WatchStats, private val ratings: Map<String, ThumbRating>,
    private val catalog: List<CatalogItem>,
    private val limit: Int
) {
    /**
     * Returns an empty list unless there are at least 5 distinct seed titles and at least 3 of
     * them are strong. Otherwise it returns at most min(limit, 20) picks: 4 rounds over up to 5
     * top seeds, one pick per seed per round.
     */
    fun buildSections(): List<Recommendation> {
        // Metadata is keyed by (title, type name). If two entries share a key, the later one wins.
        val featuresByKey = metadata.associate { meta ->
            val genres = (meta.genres ?: "").split('\n').map { it.trim() }.filter { it.isNotEmpty() }
            val keywordText = meta.keywords
            // Keywords are lowercased with Locale.ROOT and split. At most 40 tokens are taken
            // before the set is built, so duplicates can leave fewer than 40.
            val keywords = if (keywordText != null && !keywordText.isBlank()) {
                RecommendationPatterns.keywordSeparator.split(keywordText.lowercase(Locale.ROOT))
                    .asSequence()
                    .map(RecommendationLambda<String, String>(7))
                    .filter(RecommendationLambda(8))
                    .filterNot(RecommendationLambda(9))
                    .filterNot(RecommendationLambda(10))
                    .take(40)
                    .toSet()
            } else {
                emptySet()
            }
            val director = meta.director?.takeIf { !it.isBlank() }
            // An explicit year wins. releaseYear is used only when it is positive; otherwise year
            // stays null.
            val year = meta.year ?: meta.releaseYear.takeIf { it > 0 }
            Pair(meta.title, meta.type) to
                MediaFeatures(genres, keywords, director, year, meta.runtime, meta.rating, meta.popularity)
        }

        val favouriteIds = favourites.mapTo(HashSet()) { it.id }
        // History entries whose parsed title is blank are dropped. Entries with no metadata match
        // get an empty MediaFeatures and are later filtered out of scoring by the genre check.
        val watchedSeeds = history.mapNotNull { entry ->
            val parsed = TitleParser.parse(entry.name).takeIf { !it.title.isBlank() }
                ?: return@mapNotNull null
            val features = featuresByKey[Pair(parsed.title, entry.type.name)] ?: MediaFeatures()
            // A non-positive duration counts as fully watched. For example, position 1,800,000 of
            // duration 3,600,000 gives progress 0.5.
            val progress = if (entry.duration <= 0L) {
                1.0
            } else {
                (entry.position.toDouble() / entry.duration).coerceIn(0.0, 1.0)
            }
            val playCount = stats.playCounts[entry.id] ?: 1
            val hour = stats.preferredHours[entry.id] ?: hourOfDay(entry.lastWatchedAt)
            val source = stats.sources[entry.id] ?: InteractionSource.ROW
            val rating = ratings[parsed.title] ?: ThumbRating.NONE
            SeedItem(
                parsed.title, entry.type, features, progress, entry.lastWatchedAt, playCount, hour,
                source, entry.id in favouriteIds, rating
            )
        }

        // Favourites that were never watched still count as seeds
        val historyIds = history.mapTo(HashSet()) { it.id }
        // Favourites already in history are skipped so the same id is not seeded twice. The rest
        // get full progress, a play count of 1 and their added time as the watch time.
        val favouriteSeeds = favourites.mapNotNull { favourite ->
            if (favourite.id in historyIds) return@mapNotNull null
            val parsed = TitleParser.parse(favourite.name).takeIf { !it.title.isBlank() }
                ?: return@mapNotNull null
            val features = featuresByKey[Pair(parsed.title, favourite.type.name)] ?: MediaFeatures()
            val rating = ratings[parsed.title] ?: ThumbRating.NONE
            SeedItem(
                parsed.title, favourite.type, features, 1.0, favourite.addedAt, 1,
                hourOfDay(favourite.addedAt), InteractionSource.FAVOURITE, true, rating
            )
        }
        val seeds = watchedSeeds + favouriteSeeds

        // Candidates need a parseable type and metadata with at least one genre; everything else
        // is dropped. The lookup uses the catalog's raw type string as the key's second part.
        val candidates = catalog.mapNotNull { item ->
            val type = MediaTypes.parse(item.type) ?: return@mapNotNull null
            val parsed = TitleParser.parse(item.name).takeIf { !it.title.isBlank() }
                ?: return@mapNotNull null
            val features = featuresByKey[Pair(parsed.title, item.type)]
            if (features == null || features.genres.isEmpty()) return@mapNotNull null
            Candidate(item.id, type, parsed.title, features)
        }

        val now = engine.clock()
        val currentHour = hourOfDay(engine.clock())

        // distinctBy keeps the first seed per lowercased title, so history seeds take precedence
        // over favourite seeds with the same title.
        val distinctSeeds = seeds.distinctBy { it.title.lowercase(Locale.ROOT) }
        if (distinctSeeds.size >= 5) {
            val strongSeeds = distinctSeeds.count {
                // A seed is strong if it is at least 60% watched, a favourite, or rated thumbs up.
                it.progress >= 0.6 || it.favourite || it.rating == ThumbRating.UP
            }
            if (strongSeeds >= 3) {
                // Thumbs-down seeds and seeds without genres are excluded from weighting. They
                // still count toward the earlier gates and toward the title exclusions below.
                val scoredSeeds = distinctSeeds
                    .filter { it.rating != ThumbRating.DOWN && it.features.genres.isNotEmpty() }
                    .map { seed ->
                        val progressWeight = seed.progress.coerceIn(0.1, 1.0)
                        val age = (now - seed.lastWatchedAt).coerceAtLeast(0L)
                        // Halves every 30 days
                        val recency = 0.5.pow(age / 8.64E7 / 30.0)
                        // The play count is logged so repeats help less each time: 1 play gives
                        // 1.0, 3 plays give about 1 + 0.6 × 1.0986 ≈ 1.66.
                        val frequency = ln(seed.playCount.coerceAtLeast(1).toDouble()) * 0.6 + 1.0
                        // The weight is chosen by the source's enum position, not by its name.
                        // Positions 0 and 2 get a boost.
                        val sourceWeight = when (seed.source.ordinal) {
                            0 -> 1.4
                            1 -> 1.0
                            2 -> 1.2
                            3 -> 1.0
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // Thumbs up outranks favourite; the two boosts are not multiplied
                        // together.
                        val ratingWeight = if (seed.rating == ThumbRating.UP) 1.6 else if (seed.favourite) 1.3 else 1.0
                        val hourGap = abs(seed.hour - currentHour)
                        // The hour gap wraps around midnight. A seed at hour 23 with the current
                        // hour 1 has gap 22, and min(22, 2) = 2, so it gets the 1.15 boost.
                        val hourWeight = if (min(hourGap, 24 - hourGap) <= 3) 1.15 else 1.0
                        seed to progressWeight * recency * frequency * sourceWeight * ratingWeight * hourWeight
                    }
                    .filter { it.second > 0.0 }
                // Only the first 5 seeds in the comparator's order drive the picks.
                val topSeeds = scoredSeeds.sortedWith(RecommendationComparator(19)).take(5)
                if (topSeeds.isNotEmpty()) {
                    val dislikedTitles = seeds.filter { it.rating == ThumbRating.DOWN }
                        .mapTo(HashSet()) { it.title.lowercase(Locale.ROOT) }
                    val seenTitles = seeds.mapTo(HashSet()) { it.title.lowercase(Locale.ROOT) }
                    // The pool drops any candidate whose lowercased title matches any seed, so
                    // already watched, favourited or disliked titles are never recommended. The
                    // pool is mutable because picks are removed from it.
                    val pool = ArrayList(candidates.filter {
                        it.title.lowercase(Locale.ROOT) !in seenTitles &&
                            it.title.lowercase(Locale.ROOT) !in dislikedTitles
                    })

                    // Inverse document frequency of each keyword across the candidate pool
                    val keywordIdf: Map<String, Double> = if (pool.isEmpty()) {
                        emptyMap()
                    } else {
                        val counts = LinkedHashMap<String, Int>()
                        for (candidate in pool) {
                            for (keyword in candidate.features.keywords) {
                                counts[keyword] = (counts[keyword] ?: 0) + 1
                            }
                        }
                        val total = pool.size.toDouble()
                        // The IDF is ln(pool size / candidates holding the keyword). With a pool
                        // of 100 and a keyword in 10 candidates, that is ln(10) ≈ 2.30. A keyword
                        // in every candidate scores 0.
                        counts.mapValues { ln(total / it.value) }
                    }

                    val results = ArrayList<Recommendation>()
                    // Lowers the score of genres that were already recommended
                    val genrePenalty = LinkedHashMap<String, Double>()
                    // Each round gives every top seed one more chance to pick. The limit check is
                    // made before each seed, so results never exceed limit.
                    repeat(4) {
                        for ((seed, seedScore) in topSeeds) {
                            if (results.size < limit) {
                                val scored = pool.map { candidate ->
                                    val seedFeatures = seed.features
                                    val features = candidate.features
                                    val candidateGenres = features.genres
                                    val seedGenreKeys = seedFeatures.genres.map { it.lowercase(Locale.ROOT) }
                                    val candidateGenreKeys = candidateGenres.map { it.lowercase(Locale.ROOT) }
                                    val genreScore = if (seedGenreKeys.isNotEmpty() && candidateGenreKeys.isNotEmpty()) {
                                        // Shared genres are divided by the square root of the
                                        // candidate's genre count. This is not capped at 1: 4
                                        // genres that all match give 4 / 2 = 2.0, while 2 of 4
                                        // give 1.0.
                                        candidateGenreKeys.count { it in seedGenreKeys } /
                                            sqrt(candidateGenreKeys.size.toDouble())
                                    } else {
                                        0.0
                                    }
                                    val keywordScore = if (seedFeatures.keywords.isNotEmpty() && features.keywords.isNotEmpty()) {
                                        val shared = seedFeatures.keywords.filterTo(LinkedHashSet()) { it in features.keywords }
                                        if (shared.isNotEmpty()) {
                                            // The summed IDF of shared keywords is scaled by 12
                                            // and capped at 1.
                                            min(shared.sumOf { keywordIdf[it] ?: 0.0 } / 12.0, 1.0)
                                        } else {
                                            0.0
                                        }
                                    } else {
                                        0.0
                                    }
                                    val typeScore = if (seedFeatures.kind(seed.type) == features.kind(candidate.type)) 1.0 else 0.0
                                    val seedDirector = seedFeatures.director
                                    val directorScore = if (seedDirector != null && seedDirector == features.director) 1.0 else 0.0
                                    val yearScore = Similarity.closeness(
                                        seedFeatures.year?.toDouble(), features.year?.toDouble(), 20.0
                                    )
                                    val runtimeScore = Similarity.closeness(
                                        seedFeatures.runtime?.toDouble(), features.runtime?.toDouble(), 60.0
                                    )
                                    val popularityScore = Similarity.closeness(
                                        seedFeatures.popularity?.let { ln(it + 1.0) },
                                        features.popularity?.let { ln(it + 1.0) },
                                        4.0
                                    )
                                    val ratingScore = features.rating?.let { (it / 10.0).coerceIn(0.0, 1.0) } ?: 0.0
                                    // The feature weights sum to 1.00, with genre heaviest at
                                    // 0.32. The whole sum is then scaled by this seed's weight.
                                    val similarity = (ratingScore * 0.03 + (popularityScore * 0.04 + (runtimeScore * 0.05 +
                                        (0.07 * yearScore + (directorScore * 0.11 + (typeScore * 0.16 +
                                        (keywordScore * 0.22 + genreScore * 0.32))))))) * seedScore
                                    // The penalty is the mean of each genre's current factor.
                                    // After one Drama pick, a candidate tagged Drama and Comedy
                                    // gets (0.5 + 1.0) / 2 = 0.75.
                                    val penalty = if (candidateGenres.isEmpty()) {
                                        1.0
                                    } else {
                                        candidateGenres.map { genrePenalty[it.lowercase(Locale.ROOT)] ?: 1.0 }.average()
                                    }
                                    candidate to similarity * penalty
                                }
                                // Only positive scores can be picked. If none are positive, this
                                // seed adds nothing this round.
                                val best = scored.filter { it.second > 0.0 }
                                    .maxWithOrNull(compareBy(RecommendationLambda(11), RecommendationLambda(12)))
                                if (best != null) {
                                    val picked = best.first
                                    // Removing the pick from the pool means no candidate is
                                    // recommended twice across seeds or rounds.
                                    pool.remove(picked)
                                    // The seed title is stored with each pick as the title it was
                                    // matched from.
                                    results.add(Recommendation(picked.id, picked.type, seed.title))
                                    for (genre in picked.features.genres) {
                                        val key = genre.lowercase(Locale.ROOT)
                                        // Each pick halves the factor of every genre it carries.
                                        // Repeated picks compound: two Drama picks leave Drama at
                                        // 0.25.
                                        genrePenalty[key] = (genrePenalty[key] ?: 1.0) * 0.5
                                    }
                                }
                            }
                        }
                    }
                    return results
                }
            }
        }
        return emptyList()
    }

    /**
     * The hour is read in the device's default time zone, so seed hours and the current hour are
     * compared in the same zone.
     */
    private fun hourOfDay(millis: Long): Int {
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        calendar.timeInMillis = millis
        return calendar.get(Calendar.HOUR_OF_DAY)
    }
}

/** Looks up metadata for every distinct entry and publishes up to five random ones. */
suspend fun loadSuggestions(sections: List<Section>, extraEntries: List<MediaEntry>, viewModel: BrowseViewModel) {
    // Only MediaSectionItem entries from the sections take part; other item kinds are ignored.
    val sectionEntries = sections.flatMap { it.items }
        .filterIsInstance<MediaSectionItem>()
        .map { it.entry }
    // Extra entries come first, so on a duplicate uniqueKey the extra entry is the one kept.
    val entries = (extraEntries + sectionEntries).distinctBy { it.uniqueKey() }
    val found = ArrayList<EntryWithInfo>()
    // Lookups run one after another. Entries with no info are dropped.
    for (entry in entries) {
        val info = viewModel.metadataService.lookup(entry.type, entry.name)
        if (info != null) {
            found.add(EntryWithInfo(entry, info))
        }
    }
    val shuffled = found.toMutableList()
    Collections.shuffle(shuffled)
    // Fewer than 5 matches publishes all of them, and none publishes an empty list.
    viewModel.suggestions.value = shuffled.take(5)
}

/** Emits the cached info first, then a freshly fetched one if the cached info is missing or stale. */
fun mediaInfoUpdates(viewModel: BrowseViewModel, entry: MediaEntry): Flow<MediaInfo?> = flow {
    val service = viewModel.metadataService
    val type = entry.type
    // Live streams, or an unavailable service, produce a single null and nothing more.
    if (type == MediaType.LIVE || !service.isAvailable()) {
        emit(null)
        return@flow
    }
    val cached = service.lookup(type, entry.name)
    // The cached value is emitted even when it is null, so collectors get an immediate first
    // result.
    emit(cached)
    if (cached != null && !cached.isStale) {
        return@flow
    }
    delay(700L)
    // The mutex makes concurrent fetches through this view model run one at a time.
    val fetched = viewModel.lookupMutex.withLock {
        viewModel.metadataService.fetch(entry.type, entry.name, false)
    }
    // A null fetch emits nothing, so a stale cached value stays the last emission.
    if (fetched != null) {
        emit(fetched)
    }
}

/**
 * Passes every argument straight to the engine's decode and returns its result.
 */
suspend fun decodeImage(
    engine: ImageEngine, fetcher: ImageFetcher, components: ImageComponents, request: ImageRequest,
    data: Any?, options: ImageOptions, listener: ImageEventListener
) = engine.decode(fetcher, components, request, data, options, listener)

/** Runs the request and stores the decoded image in the memory cache when allowed. */
suspend fun executeImageRequest(
    engine: ImageEngine, request: ImageRequest, data: Any?, options: ImageOptions,
    listener: ImageEventListener, cacheKey: MemoryCacheKey?, state: ExecutionState?
): ImageSuccess {
    val decoded = engine.execute(request, data, options, listener)
    val tracker = engine.callbacksTracker
    // The tracker is locked so that component callbacks are registered at most once, against the
    // loader's context. If the loader reference is gone, the tracker is shut down instead.
    synchronized(tracker) {
        val loader = tracker.loaderRef.get()
        if (loader != null) {
            if (tracker.registeredContext == null) {
                val context = loader.options.context
                tracker.registeredContext = context
                context.registerComponentCallbacks(tracker.componentCallbacks)
            }
        } else {
            tracker.shutdown()
        }
    }
    val cacheService = engine.cacheService
    var cached = false
    // The memory cache is written only when there is a key, the request allows cache writes, the
    // image is cacheable and the provider returns a cache.
    if (cacheKey != null && request.memoryCachePolicy.writeEnabled && decoded.image.isCacheable()) {
        val memoryCache = cacheService.memoryCacheProvider()
        if (memoryCache != null) {
            val extras = LinkedHashMap<String, Any>()
            extras["coil#is_sampled"] = decoded.isSampled
            val diskCacheKey = decoded.diskCacheKey
            if (diskCacheKey != null) {
                extras["coil#disk_cache_key"] = diskCacheKey
            }
            val image = decoded.image
            // A read-only copy of the extras is stored, so the local map is not shared with the
            // cache.
            val snapshot = extras.toMap()
            synchronized(memoryCache.lock) {
                val size = image.size()
                // A negative size throws IllegalStateException before anything is stored.
                check(size >= 0L) { "Image size must be non-negative: $size" }
                memoryCache.store.put(cacheKey, image, snapshot, size)
                cached = true
            }
        }
    }
    // The memory cache key is returned only if the image was actually stored. The hit flag is
    // false when no execution state is given.
    return ImageSuccess(
        decoded.image, request, decoded.dataSource, if (cached) cacheKey else null,
        decoded.diskCacheKey, decoded.isSampled, state != null && state.isMemoryCacheHit
    )
}

/** Saves the playlist; credentials and output format are only sent for Xtream playlists. */
suspend fun savePlaylist(
    viewModel: PlaylistEditorViewModel, playlist: Playlist, name: String, url: String,
    username: String?, password: String?, outputFormat: XtreamOutputFormat?
) {
    val kind = playlist.kind
    val isXtream = kind == PlaylistKind.XTREAM
    // For non-Xtream playlists, username, password and output format are sent as null whatever the
    // caller passed.
    val result = viewModel.repository.update(
        playlist.id, name, url,
        if (isXtream) username else null,
        if (isXtream) password else null,
        if (isXtream) outputFormat else null
    )
    val state = when (result) {
        is UpdateFailure -> SaveFailed(result.error)
        is UpdateSuccess -> {
            val summary = result.summary
            SaveSucceeded(summary.headline, summary.details)
        }
    }
    // The save state is published whether the update succeeded or failed, carrying the summary's
    // headline and details or the error.
    viewModel.saveState.value = state
}

/** Emits the animator duration scale each time the observer signals a change. */
fun animatorDurationScaleUpdates(
    resolver: ContentResolver, uri: Uri, observer: AnimatorScaleObserver,
    signals: ReceiveChannel<*>, context: Context
): Flow<Float> = flow {
    // The observer is registered before the first signal is read. No value is emitted until the
    // first signal arrives.
    resolver.registerContentObserver(uri, false, observer)
    try {
        for (signal in signals) {
            // The global animator duration scale is read fresh on each signal, defaulting to 1.0
            // when the setting is absent.
            val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
            emit(scale)
        }
    } finally {
        // The finally block unregisters the observer when the channel closes, the collector
        // cancels, or emission throws.
        resolver.unregisterContentObserver(observer)
    }
}
