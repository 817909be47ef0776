package unnamed;

/**
 * Stands in for the Protobuf-lite types SchemaCodec (Schema) names: MessageLite (ProtoMessage), Writer
 * (ProtoWriter), Reader (ProtoReader), ExtensionRegistryLite (ExtensionLookup). No member of them is called.
 */
interface ProtoMessage {
}

interface ProtoWriter {
}

interface ProtoReader {
}

interface ExtensionLookup {
}
