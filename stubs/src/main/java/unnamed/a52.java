package unnamed;

/** Stands in for kotlinx.serialization's JsonElement (obfuscated a52), whose real class is sealed. */
public abstract class a52 {
}
