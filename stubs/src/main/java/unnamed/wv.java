package unnamed;

/** Stands in for Compose's Brush (obfuscated wv; no member is used). */
public abstract class wv {
}
