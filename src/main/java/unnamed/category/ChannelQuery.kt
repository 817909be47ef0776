package unnamed.category

import androidx.sqlite.SQLiteConnection
import unnamed.ChannelWithFavorite
import unnamed.readChannelEntity

/**
 * CategoryChannelsCollector's statement: the channels of a source under one category index (of each kind), by sortIndex,
 * each with the profile's favourite flag; with hideHidden 1 none of a category the profile hides. The
 * lambda passes the source's id as its channelId and the profile's as its groupId. (unnamed.ChannelQuery is
 * the versions lookup, another statement under the same name.)
 */
class ChannelQuery(private val sourceId: Long, private val categoryIndex: Long, private val profileId: Long, private val hideHidden: Int) :
    (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        connection.prepare(
            "SELECT c.*, (f.stableKey IS NOT NULL) AS isFavorite FROM channels c LEFT JOIN favorites f ON f.profileId = ? " +
                "AND f.sourceId = c.sourceId AND f.stableKey = c.stableKey WHERE c.sourceId = ? AND c.categoryIndex = ? " +
                "AND (? = 0 OR c.groupTitle NOT IN (SELECT o.originalTitle FROM category_overrides o " +
                "WHERE o.profileId = ? AND o.kind = c.kind AND o.isHidden = 1)) ORDER BY c.sortIndex"
        ).use { statement ->
            listOf(profileId, sourceId, categoryIndex, hideHidden.toLong(), profileId).forEachIndexed { i, value -> statement.bindLong(i + 1, value) }
            val favorite = statement.getColumnCount() - 1
            buildList { while (statement.step()) add(ChannelWithFavorite(readChannelEntity(statement), statement.getLong(favorite) != 0L)) }
        }
}
