/*
 * Immutable programme record with value equality: equals and hashCode both cover all seven fields,
 * and toString labels them in the order id, sourceId, channelKey, title, description,
 * startEpochMillis, endEpochMillis.
 */
package unnamed;

public final class Programme {

    public final String channelKey;

    public final String title;

    public final String description;

    public final long startEpochMillis;

    public final long sourceId;

    public final long id;

    public final long endEpochMillis;

    /**
     * The parameter order differs from the field declarations, with id and sourceId first, so
     * positional callers must follow this signature.
     */
    public Programme(long id, long sourceId, String channelKey, String title, String description, long startEpochMillis, long endEpochMillis) {
        this.id = id;
        this.sourceId = sourceId;
        this.channelKey = channelKey;
        this.title = title;
        this.description = description;
        this.startEpochMillis = startEpochMillis;
        this.endEpochMillis = endEpochMillis;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof Programme)) {
            return false;
        }
        Programme other = (Programme) that;
        // The primitive fields are compared directly, and the three strings go through
        // CoreHelpers.areEqual.
        if (this.id != other.id) {
            return false;
        }
        if (this.sourceId != other.sourceId) {
            return false;
        }
        if (!CoreHelpers.areEqual(this.channelKey, other.channelKey)) {
            return false;
        }
        if (!CoreHelpers.areEqual(this.title, other.title)) {
            return false;
        }
        if (!CoreHelpers.areEqual(this.description, other.description)) {
            return false;
        }
        if (this.startEpochMillis != other.startEpochMillis) {
            return false;
        }
        return this.endEpochMillis == other.endEpochMillis;
    }

    @Override
    public final int hashCode() {
        // The hash folds from id with multiplier 31 across the fields in signature order.
        // description is the one field null-checked here, and it counts as 0 when null.
        int hash = DataClassHelpers.hashString(DataClassHelpers.hashString(
                DataClassSupport.hashLong(Long.hashCode(this.id) * 31, 31, this.sourceId), 31, this.channelKey), 31, this.title);
        String description = this.description;
        int withStart = DataClassSupport.hashLong((hash + (description == null ? 0 : description.hashCode())) * 31, 31,
                this.startEpochMillis);
        // endEpochMillis is added last, with no further multiply.
        return Long.hashCode(this.endEpochMillis) + withStart;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = DataClassHelpers.startBuilder(this.id, "Programme(id=", ", sourceId=");
        stringBuilder.append(this.sourceId);
        stringBuilder.append(", channelKey=");
        stringBuilder.append(this.channelKey);
        DataClassHelpers.appendFields(stringBuilder, ", title=", this.title, ", description=", this.description);
        DataClassSupport.appendLongField(stringBuilder, ", startEpochMillis=", this.startEpochMillis, ", endEpochMillis=");
        return DataClassHelpers.finish(this.endEpochMillis, ")", stringBuilder);
    }
}
