package unnamed;

/** Stands in for Protobuf-lite's Internal.ProtobufList (no member is called through it). */
public interface MutableListApi {
}
