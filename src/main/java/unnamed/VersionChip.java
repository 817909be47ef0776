package unnamed;

/** A version chip of the details screen: a is the version's row (a its channel id), b its label. */
public final class VersionChip {
    public final Row a;
    public final String b;

    public VersionChip(long id, String label) {
        this.a = new Row(id);
        this.b = label;
    }

    public static final class Row {
        public final long a;

        Row(long id) {
            this.a = id;
        }
    }
}
