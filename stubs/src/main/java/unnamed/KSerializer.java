package unnamed;

/** Stands in for kotlinx.serialization.KSerializer under the name the DTO companions return. */
public interface KSerializer<T> extends kotlinx.serialization.KSerializer<T> {
}
