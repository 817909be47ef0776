/*
 * Function0 that sends a control frame for one stream id and error code through the connection's
 * frame writer, with its flag set to true. If writing throws IOException, the whole connection is
 * failed with PROTOCOL_ERROR, and the function returns Unit either way.
 */
package unnamed;

import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StreamResetTask implements Function0 {
    public final MultiplexedConnection stream;
    public final int streamId;
    public final int errorCode;

    public StreamResetTask(MultiplexedConnection stream, int i, int i2) {
        this.stream = stream;
        this.streamId = i;
        this.errorCode = i2;
    }

    @Override
    public final Object invoke() {
        int i = this.streamId;
        int i2 = this.errorCode;
        try {
            // the write may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            this.stream.frameWriter.writeControlFrame(i, i2, true);
        } catch (IOException e) {
            StreamErrorCode errorCode = StreamErrorCode.PROTOCOL_ERROR;
            // The same code is passed for both error arguments.
            this.stream.failConnection(errorCode, errorCode, e);
        }
        return Unit.INSTANCE;
    }
}
