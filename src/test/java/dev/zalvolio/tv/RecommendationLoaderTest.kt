package dev.zalvolio.tv

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CatalogItem
import unnamed.ContentType
import unnamed.Favourite
import unnamed.InteractionSource
import unnamed.MediaMetadata
import unnamed.RecommendationEngine
import unnamed.RecommendationLoader
import unnamed.ThumbRating
import unnamed.ViewingStats
import unnamed.WatchHistoryEntry

/** The personal recommendation engine's rules over a small catalogue of films. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RecommendationLoaderTest {
    private val now = 1_700_000_000_000L
    private val genres = mapOf("Alpha" to "Drama", "Bravo" to "Drama", "Charlie" to "Comedy", "Delta" to "Comedy",
        "Echo" to "Horror", "Foxtrot" to "Drama", "Golf" to "Comedy", "Hotel" to "Horror", "Juliet" to "Drama")
    private val metadata = genres.map { (title, genre) ->
        MediaMetadata(title.lowercase(), "VOD", genre, null, null, null, 0, null, null, if (title == "Foxtrot") 10.0 else 5.0)
    }
    private val catalog = listOf("Alpha", "Echo", "Foxtrot", "Golf", "Hotel", "Juliet").mapIndexed { i, title -> CatalogItem(i + 1L, title, "VOD") }

    private fun picks(seen: Map<String, Double>, favourites: List<String> = emptyList(), ratings: Map<String, ThumbRating> = emptyMap(),
                      again: List<String> = emptyList()) =
        RecommendationLoader(metadata, RecommendationEngine { now },
            seen.map { (title, part) -> WatchHistoryEntry(title, title, ContentType.VOD, (part * 100).toLong(), 100L, now) } +
                again.mapIndexed { i, title -> WatchHistoryEntry("$title$i", title, ContentType.VOD, 100L, 100L, now) },
            favourites.map { Favourite(it, it, ContentType.VOD, now) }, ViewingStats(emptyMap(), emptyMap(), emptyMap<String, InteractionSource>()),
            ratings, catalog, 4).buildSections().map { catalog[it.id.toInt() - 1].name to it.seedTitle }

    @Test
    fun picksFollowTheStrongestSeedsAndLeaveOutWhatIsKnown() {
        val seen = mapOf("Alpha" to 1.0, "Bravo" to 1.0, "Charlie" to 1.0, "Delta" to 0.1, "Echo" to 1.0)
        // Seeds take turns, best first (Alpha's drama of the same popularity, then Bravo's); a genre picked once
        // weighs half; seen titles (Alpha, Echo) are never picked, and Echo, rated down, seeds nothing: the weak
        // Delta's turn picks Hotel.
        assertEquals(listOf("Juliet" to "alpha", "Foxtrot" to "bravo", "Golf" to "charlie", "Hotel" to "delta"),
            picks(seen, ratings = mapOf("echo" to ThumbRating.DOWN)))
        // A title watched again (another episode) is still one seed.
        assertEquals(picks(seen, ratings = mapOf("echo" to ThumbRating.DOWN)),
            picks(seen, ratings = mapOf("echo" to ThumbRating.DOWN), again = listOf("Alpha", "Alpha")))
        // Fewer than five distinct titles, or fewer than three strong ones, give nothing.
        assertEquals(emptyList<Any>(), picks(seen - "Echo"))
        val weak = mapOf("Alpha" to 1.0, "Bravo" to 0.2, "Charlie" to 0.2, "Delta" to 0.1, "Echo" to 1.0)
        assertEquals(emptyList<Any>(), picks(weak))
        // A favourite or a thumb up makes a seed strong.
        assertEquals(4, picks(weak, favourites = listOf("Bravo"), ratings = mapOf("charlie" to ThumbRating.UP)).size)
    }
}
