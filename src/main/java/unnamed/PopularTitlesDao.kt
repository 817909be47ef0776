package unnamed

/** A row of popular_titles: a title's rank in TMDB's popular list of one kind. */
data class PopularTitle(val kind: String, val rank: Int, val tmdbId: Long, val title: String, val year: Int?, val posterUrl: String?)

/** Its rows are replaced per kind by PopularTitlesDao_Impl, its generated implementation. */
interface PopularTitlesDao {
    companion object
}
