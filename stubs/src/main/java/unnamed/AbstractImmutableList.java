package unnamed;

/** Stands in for Protobuf-lite's AbstractProtobufList: a java.util.AbstractList. */
public abstract class AbstractImmutableList extends java.util.AbstractList {
}
