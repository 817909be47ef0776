package unnamed;

import java.io.IOException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Writer;

/**
 * Stands in for OkHttp's Http2Connection (MultiplexedConnection) as its ping reply task uses it: the frame
 * writer (FrameWriter, over the real Http2Writer) and failConnection, which sends GOAWAY and closes the writer;
 * ErrorCode under the name StreamErrorCode.
 */
final class MultiplexedConnection {
    final FrameWriter frameWriter;

    MultiplexedConnection(Http2Writer writer) {
        this.frameWriter = new FrameWriter(writer);
    }

    void failConnection(StreamErrorCode connectionCode, StreamErrorCode streamCode, IOException cause) {
        try {
            frameWriter.writer.goAway(0, connectionCode.code, new byte[0]);
        } catch (IOException ignored) {
            // the connection is failing already
        }
        try {
            frameWriter.writer.close();
        } catch (IOException ignored) {
            // the connection is failing already
        }
    }
}

final class FrameWriter {
    final Http2Writer writer;

    FrameWriter(Http2Writer writer) {
        this.writer = writer;
    }

    /** A PING frame carrying the two payload words; ack marks it as the reply. */
    void writeControlFrame(int payload1, int payload2, boolean ack) throws IOException {
        writer.ping(ack, payload1, payload2);
    }
}

enum StreamErrorCode {
    PROTOCOL_ERROR(ErrorCode.PROTOCOL_ERROR);

    final ErrorCode code;

    StreamErrorCode(ErrorCode code) {
        this.code = code;
    }
}
