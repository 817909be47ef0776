package unnamed;

/** Stands in for Compose's StateRecord (obfuscated ji4): one record of a state object's value. */
public abstract class ji4 {
}
