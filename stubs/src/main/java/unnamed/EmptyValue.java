package unnamed;

/** Stands in for the type of Compose's Composer.Empty (descriptive name); zf0 is its twin. */
public class EmptyValue implements EmptyMarker, Sentinel {
    @Override
    public String toString() {
        return "Empty";
    }
}
