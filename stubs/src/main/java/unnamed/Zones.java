package unnamed;

/** Stands in for an unidentified library object (a Kotlin object: its single INSTANCE; no member is used). */
public final class Zones {
    public static final Zones INSTANCE = new Zones();
}
