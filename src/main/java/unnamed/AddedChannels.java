/*
 * Immutable value holder for a channel count and a count of skipped entries, typed as a
 * SourceState. Equality compares both ints. hashCode combines them as skippedEntries + 31 *
 * channelCount, so count 2 with skipped 3 gives 65. toString prints both fields.
 */
package unnamed;

public final class AddedChannels implements SourceState {
    public final int channelCount;
    public final int skippedEntries;

    public AddedChannels(int channelCount, int skippedEntries) {
        this.channelCount = channelCount;
        this.skippedEntries = skippedEntries;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddedChannels)) {
            return false;
        }
        AddedChannels addedChannels = (AddedChannels) other;
        return this.channelCount == addedChannels.channelCount && this.skippedEntries == addedChannels.skippedEntries;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.skippedEntries) + (Integer.hashCode(this.channelCount) * 31);
    }

    @Override
    public final String toString() {
        return "Added(channelCount=" + this.channelCount + ", skippedEntries=" + this.skippedEntries + ")";
    }
}
