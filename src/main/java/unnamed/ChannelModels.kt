package unnamed

/** A stored channel, film or series as the screens show it, with the active profile's favourite flag. */
data class Channel(val entity: ChannelEntity, val isFavorite: Boolean) {
    val id: Long get() = entity.id
    val sourceId: Long get() = entity.sourceId

    /** The provider's own id of the stream, film or series; null for playlist channels. */
    val remoteId: String? get() = entity.providerStreamId

    fun stableKey(): String = entity.stableKey

    /** The guide's names: the channel's key (its stable key) and its name. */
    fun id(): String = entity.stableKey

    @JvmField
    val name: String = entity.name
}

fun ChannelEntity.toChannel(isFavorite: Boolean): Channel = Channel(this, isFavorite)

/**
 * Pairs each row with whether it is a favourite. The favourites flow holds the active profile's
 * stable keys, which are the stream addresses and so unique across sources; the source selector
 * is not needed to tell them apart.
 */
fun <T> withFavoriteFlags(rows: List<T>, favorites: Set<String>, sourceOf: (T) -> Long, keyOf: (T) -> String): List<Pair<T, Boolean>> =
    rows.map { it to (keyOf(it) in favorites) }
