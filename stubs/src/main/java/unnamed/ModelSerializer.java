package unnamed;

/** Stands in for kotlinx.serialization.KSerializer under the other name the DTO companions return. */
public interface ModelSerializer<T> extends KSerializer<T> {
}
