/*
 * Immutable menu row for a track: an id that may be null, a required label and a selection flag.
 * All three take part in equality and the hash code.
 */
package unnamed;

public final class TrackMenuEntry {
    public final String trackId;
    public final String label;
    public final boolean isSelected;

    public TrackMenuEntry(String trackId, String label, boolean isSelected) {
        // Rejects a null label; trackId may be null, and hashCode treats a null trackId as 0.
        label.getClass();
        this.trackId = trackId;
        this.label = label;
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TrackMenuEntry)) return false;
        TrackMenuEntry o = (TrackMenuEntry) other;
        return CommonUtils.areEqual(this.trackId, o.trackId)
                && CommonUtils.areEqual(this.label, o.label)
                && this.isSelected == o.isSelected;
    }

    @Override
    public int hashCode() {
        String str = this.trackId;
        // Folds trackId and then label through combineString with multiplier 31, then adds the
        // hash of the flag.
        return Boolean.hashCode(this.isSelected) + HashCombiner.combineString((str == null ? 0 : str.hashCode()) * 31, 31, this.label);
    }

    @Override
    public String toString() {
        String id = this.trackId;
        String text = this.label;
        boolean selected = this.isSelected;
        StringBuilder builder = StringHelpers.startBuilder("TrackMenuEntry(trackId=", id, ", label=", text, ", isSelected=");
        builder.append(selected);
        builder.append(")");
        return builder.toString();
    }
}
