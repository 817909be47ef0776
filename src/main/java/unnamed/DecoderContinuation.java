/*
 * Frame for a suspended decode: resume stores the result, sets the label's sign bit to mark a
 * resumption, and re-enters MixedOps.decodeSuspending with this frame.
 */
package unnamed;

import java.nio.charset.CharsetDecoder;

public final class DecoderContinuation extends CoroutineFrame {
    public CharsetDecoder decoder;
    public Object result;
    public int label;

    public DecoderContinuation(CoroutineCallback continuation) {
        super(continuation);
    }

    @Override
    public final Object resume(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MixedOps.decodeSuspending(null, null, this);
    }
}
