package unnamed;

/** Stands in for kotlin.reflect.KFunction under the name ReferenceFunction (only cast to, no member called). */
public interface ReferenceFunction {
}
