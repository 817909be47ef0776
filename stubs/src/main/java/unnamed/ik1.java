package unnamed;

/** Stands in for kotlin.reflect.KFunction (named ik1), the type compiled function references are cast through. */
public interface ik1 {
}
