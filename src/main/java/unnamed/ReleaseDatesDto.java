/*
 * Holds a list of CountryReleaseDto results along with a one-entry array of lazily created child
 * serializers. Equality is based on that list.
 */
package unnamed;

import dev.zalvolio.source.tmdb.dto.CountryReleaseDto;
import dev.zalvolio.source.tmdb.dto.ReleaseDatesDto$Companion;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ReleaseDatesDto {
    public static final ReleaseDatesDto$Companion Companion = new ReleaseDatesDto$Companion();

    public static final LazyValue[] childSerializers;
    public final List<CountryReleaseDto> results;

    static {
        ChildSerializerLambda initializer = new ChildSerializerLambda(15);
        childSerializers = new LazyValue[]{Lazies.create(SyncMode.PUBLICATION, initializer)};
    }

    /**
     * Bit 0 of i records whether results was present. When the bit is clear, the list argument is
     * ignored and results becomes an empty list.
     */
    public ReleaseDatesDto(int i, List list) {
        if ((i & 1) == 0) {
            this.results = CollectionsKt.emptyList();
        } else {
            this.results = list;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReleaseDatesDto)) {
            return false;
        }
        ReleaseDatesDto releaseDatesDto = (ReleaseDatesDto) obj;
        // equals and hashCode look only at results, so two objects with equal lists are equal and
        // hash alike.
        return EqualityChecks.equal(this.results, releaseDatesDto.results);
    }

    @Override
    public final int hashCode() {
        return this.results.hashCode();
    }

    @Override
    public final String toString() {
        return "ReleaseDatesDto(results=" + this.results + ")";
    }
}
