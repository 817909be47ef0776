package unnamed;

/** Stands in for the type of Compose's ContentScale (obfuscated gk0). */
public final class gk0 {
}
