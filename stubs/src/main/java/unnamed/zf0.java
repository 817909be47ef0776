package unnamed;

/** Stands in for the type of Compose's Composer.Empty (named zf0). */
public final class zf0 extends EmptyValue {
}
