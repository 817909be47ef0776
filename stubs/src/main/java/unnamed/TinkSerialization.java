package unnamed;

import com.google.crypto.tink.internal.Util;
import com.google.crypto.tink.util.Bytes;

/**
 * Stands in for the Tink pieces the first commit's copy of AesGcmSivProtoSerialization (AesGcmSivRegistration)
 * names: the type URL as Tink's Bytes (ByteSeq, made by AsciiBytes.fromPrintable over Tink's
 * Util.toBytesFromPrintableAscii), and the serializer and parser registrations (ParamsWriter, ParamsReader,
 * KeyWriter, KeyReader) keyed by the parameters or key class (SivParameters, SivKey) or by the type URL. The
 * app's credentials are encrypted by the real Tink through security-crypto; nothing reads these registrations.
 */
final class ByteSeq {
    final Bytes bytes;

    ByteSeq(Bytes bytes) {
        this.bytes = bytes;
    }
}

final class AsciiBytes {
    private AsciiBytes() {
    }

    static ByteSeq fromPrintable(String text) {
        return new ByteSeq(Util.toBytesFromPrintableAscii(text));
    }
}

final class SivParameters {
    private SivParameters() {
    }
}

final class SivKey {
    private SivKey() {
    }
}

final class ParamsWriter {
    final Class<?> parametersClass;

    ParamsWriter(Class<?> parametersClass) {
        this.parametersClass = parametersClass;
    }
}

final class ParamsReader {
    final ByteSeq typeUrl;

    ParamsReader(ByteSeq typeUrl) {
        this.typeUrl = typeUrl;
    }
}

final class KeyWriter {
    final Class<?> keyClass;

    KeyWriter(Class<?> keyClass) {
        this.keyClass = keyClass;
    }
}

final class KeyReader {
    final ByteSeq typeUrl;
    final ErrorLogger parser;

    KeyReader(ByteSeq typeUrl, ErrorLogger parser) {
        this.typeUrl = typeUrl;
        this.parser = parser;
    }
}
