package unnamed;

import io.ktor.utils.io.ByteReadChannel;
import java.nio.charset.CharsetDecoder;
import kotlin.coroutines.Continuation;

/**
 * Stands in for Guava's IntMath.checkedAdd under the name MixedOps.addChecked, and Ktor's suspending decode of
 * a channel's text (decodeSuspending, as CharsetDecoding has it).
 */
public final class MixedOps {
    public static int addChecked(int a, int b) {
        return com.google.common.math.IntMath.checkedAdd(a, b);
    }

    public static Object decodeSuspending(CharsetDecoder decoder, ByteReadChannel channel, Continuation<? super String> continuation) {
        return CharsetDecoding.decodeSuspending(decoder, channel, continuation);
    }
}
