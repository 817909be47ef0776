package unnamed

import androidx.lifecycle.viewModelScope
import dev.zalvolio.tv.R
import kotlin.jvm.internal.Reflection
import kotlinx.coroutines.launch

/**
 * The home rows above a films or series section's category rows: the popular titles of its kind the
 * source holds and what the profile may like of that kind, from RecommendationViewModel (key
 * "tv-home-rows"), loaded for the section's source when it shows. Live and favourites sections are left as they are.
 */
object HomeRowsSection {
    @JvmStatic
    fun withHomeRows(model: TvViewModel, sections: List<*>, channels: List<Channel>, composer: sk1): List<*> {
        if (model.favourites || model.streamType == StreamType.LIVE) return sections
        val rows = rowsModel(composer)
        val shown = x3.s(rows.rows, composer).value as List<*>
        val sourceId = channels.firstOrNull()?.sourceId
        lx3.i({ _: Any?, _: Any? ->
            if (sourceId != null) rows.viewModelScope.launch { rows.rows.value = rows.loadRecommendations(sourceId) }
            Unit
        }, composer, sourceId)
        val popular = if (model.streamType == StreamType.VOD) SectionKind.POPULAR_MOVIES else SectionKind.POPULAR_SERIES
        val titles = mapOf(popular to if (popular == SectionKind.POPULAR_MOVIES) R.string.tv_home_popular_films else R.string.tv_home_popular_series,
            SectionKind.YOU_MAY_LIKE to R.string.tv_home_you_may_like)
        val home = shown.filterIsInstance<BrowseRow>().filter { it.kind in titles }.mapNotNull { row ->
            // Popular titles the source doesn't hold (placeholders) stay in the stored rows only.
            val items = row.items.filterIsInstance<ChannelItem>().filter { it.channel.type == model.streamType }
                .map { SectionItem(ChannelCard(it.channel)) }
            if (items.isEmpty()) null else ChannelSection(ly2.F(titles.getValue(row.kind), composer), items)
        }
        return home + sections
    }

    /**
     * The rows' model, made when the home opens: its start ends the last session (ProfileSource.refresh
     * clears the chosen profile), so it is made before a profile can be chosen, not when Films opens.
     */
    @JvmStatic
    fun rowsModel(composer: sk1): RecommendationViewModel {
        val owner = qi2.a(composer)
        return wx4.s0(Reflection.getOrCreateKotlinClass(RecommendationViewModel::class.java), (owner as ne0).c(), "tv-home-rows", lm2.r(owner), s82.a(composer), null)
            as RecommendationViewModel
    }
}
