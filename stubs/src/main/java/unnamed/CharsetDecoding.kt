// Stands in for Ktor's suspending decode of a channel's text (MixedOps.decodeSuspending, whose frame is the
// first commit's DecoderContinuation): the channel's remaining bytes are read, then decoded by the decoder.
package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.charsets.decode
import io.ktor.utils.io.readRemaining
import java.nio.charset.CharsetDecoder

object CharsetDecoding {
    @JvmStatic
    suspend fun decodeSuspending(decoder: CharsetDecoder, channel: ByteReadChannel): String =
        decoder.decode(channel.readRemaining())
}
