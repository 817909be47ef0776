/*
 * Downloads a channel list and a logo list as JSON and merges them into pairs of channel key and
 * logo URL. fetchChannelData fetches channels first and returns null if that request fails or the
 * list is empty. Only then does it fetch logos, and a failed logo request just means an empty logo
 * list. mergeChannelsWithLogos keys each logo by the lowercased channel id and by normalized
 * channel names, and the first logo written for a key keeps it.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class ChannelLogoRepository(private val client: HttpClient) {
    /**
     * The file names are appended straight onto this value, so a value set through the property
     * needs a trailing slash.
     */
    private val baseUrl = System.getProperty("zalvolio.iptv_org_api", "https://iptv-org.github.io/api/")

    suspend fun fetchChannelData(): List<ChannelLogoPair>? {
        try {
            val chResponse = client.get(baseUrl + "channels.json")

            val channels = if (chResponse.status == HttpStatusCode.OK) {
                jsonFormat.decodeFromString(
                    ListSerializer(ChannelRecord.serializer()),
                    chResponse.bodyAsText()
                )
            } else {
                null
            }

            // An empty channel list counts as a failure, so the logo request is skipped.
            if (channels == null || channels.isEmpty()) return null

            val logoResponse = client.get(baseUrl + "logos.json")

            // A failed logo request still lets channel logos be used
            val logos = if (logoResponse.status == HttpStatusCode.OK) {
                jsonFormat.decodeFromString(
                    ListSerializer(LogoRecord.serializer()),
                    logoResponse.bodyAsText()
                )
            } else {
                null
            }

            return mergeChannelsWithLogos(channels, logos ?: emptyList())
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the generic catch below does not turn a cancelled
            // coroutine into a null result.
            throw e
        } catch (e: Exception) {
            return null
        }
    }

    fun mergeChannelsWithLogos(
        channels: List<ChannelRecord>,
        logos: List<LogoRecord>
    ): ArrayList<ChannelLogoPair> {
        // Logos with no channel or a blank URL are dropped, and the sort decides which logo comes
        // first for each channel.
        val validLogos = logos.filter {
            it.channel != null && !it.url.isBlank()
        }.sortedWith(RecordComparator(14))

        val logosLookup = validLogos.groupBy {
            // This cannot throw, because the filter above already removed logos with a null
            // channel.
            requireNotNull(it.channel)
        }

        val mapping = mutableMapOf<String, String>()
        // The sort order decides which channel claims a shared key, because putIfAbsent keeps the
        // first value written.
        val sortedChannels = channels.sortedWith(RecordComparator(15))

        for (channel in sortedChannels) {
            // The channel's own logo wins over the first logo listed for it
            val logoVal = channel.logo?.takeIf { !it.isBlank() }
                ?: logosLookup[channel.id]?.firstOrNull()?.url
                ?: continue
            val channelName = channel.id.lowercase(Locale.ROOT)
            // If two channels share a name, the channel that sorts first keeps its logo for that
            // key.
            mapping.putIfAbsent(channelName, logoVal)

            val allNames = listOf(channel.name) + channel.altNames
            for (name in allNames) {
                // Names that normalize to a blank string are skipped, so no empty key is stored.
                val key = ChannelKey.normalize(name).takeIf { !it.isBlank() } ?: continue
                mapping.putIfAbsent(key, logoVal)
            }
        }

        // mutableMapOf keeps insertion order, so the pairs come out in the order their keys were
        // first added.
        return ArrayList(
            mapping.entries.map { (name, logo) ->
                ChannelLogoPair(name, logo)
            }
        )
    }

    companion object {
        private val jsonFormat = Json { ignoreUnknownKeys = true }
    }
}
