package unnamed;

/** Stands in for Compose's TwoWayConverter under the name ValueConverter (the stand-in's animations need no vectors). */
public interface ValueConverter {
}
