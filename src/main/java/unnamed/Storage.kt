package unnamed

import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending

interface Storage {
	/**
	 * Stores [channels] for the source [sourceId].
	 *
	 * Stored rows of the source are matched by `stableKey` and keep their id. A channel's own
	 * `addedAt` is used if present, otherwise the stored row's, otherwise [now].
	 *
	 * Stored channels of the source whose `stableKey` is not among [channels] are deleted.
	 */
	suspend fun syncChannels(sourceId: Long, channels: ArrayList<ChannelEntity>, now: Long) {
		// Throws ClassCastException for any other implementation.
		val dao = this as ChannelsDao_Impl
		@Suppress("UNCHECKED_CAST")
		val existing = performSuspending(dao.db, true, false, DaoQueryFunction(sourceId, 3)) as Iterable<ChannelIdRow>
		// Duplicate stored keys keep only the last row.
		val byKey = existing.associateBy { it.stableKey }
		val incomingKeys = channels.map { it.stableKey }.toSet()
		val staleKeys = byKey.keys.filter { !incomingKeys.contains(it) }
		for (batch in rb0.F0(staleKeys)) {
			val builder = StringBuilder()
			builder.append("DELETE FROM channels WHERE sourceId = ? AND stableKey IN (")
			// One placeholder per key in this batch, matching the bound keys.
			appendPlaceholders(builder, batch.size)
			val sql = builder.append(")").toString()
			performSuspending(dao.db, false, true, SourceKeysStatement(sql, sourceId, batch, 0))
		}
		// Example: stored keys a and b, incoming b and c. a is deleted, b keeps its stored id and,
		// lacking its own addedAt, the stored one; c gets id 0 and addedAt now.
		val synced = channels.map { channel ->
			val row = byKey[channel.stableKey]
			channel.copy(
				id = row?.id ?: 0L,
				addedAt = channel.addedAt ?: row?.addedAt ?: now,
			)
		}
		for (batch in rb0.F0(synced)) {
			performSuspending(dao.db, false, true, DaoBatchStatement(8, dao, batch))
		}
	}

	/**
	 * Runs a write for the source [sourceId], then writes [channels] in batches.
	 */
	suspend fun deleteStaleChannels(sourceId: Long, channels: ArrayList<ChannelEntity>) {
		val dao = this as ChannelsDao_Impl
		performSuspending(dao.db, false, true, DaoQueryFunction(sourceId, 2))
		for (batch in rb0.F0(channels)) {
			performSuspending(dao.db, false, true, DaoBatchStatement(8, dao, batch))
		}
	}

	companion object
}
