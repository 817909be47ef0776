package unnamed;

/** Stands in for kotlin.reflect.KClass under the copy's name. */
public interface TypeRef extends kotlin.reflect.KClass {
}
