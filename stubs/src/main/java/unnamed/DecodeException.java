package unnamed;

/** Stands in for protobuf's InvalidProtocolBufferException (bytes that are not UTF-8) under the name DecodeException. */
public class DecodeException extends java.io.IOException {
    public DecodeException(String message) {
        super(message);
    }
}
