package unnamed;

/** Stands in for the builder of the client ServiceFactory case 8 builds (named lb): k its interceptor registry. */
public final class lb {
    public ew0 k;

    public lb(int kind, char unused) {
    }

    /** kotlinx.serialization's DescriptorSchemaCache as Json makes it (only named). */
    public lb(int kind, byte unused) {
    }
}
