package unnamed;

/** A version chip of the details screen: row is the version's row (channelId its channel id), label its label. */
public final class VersionChip {
    public final Row row;
    public final String label;

    public VersionChip(long id, String label) {
        this.row = new Row(id);
        this.label = label;
    }

    public static final class Row {
        public final long channelId;

        Row(long id) {
            this.channelId = id;
        }
    }
}
