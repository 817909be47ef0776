/*
 * Immutable record of one search hit with twelve nullable fields, filled through a constructor
 * that takes a bit mask of which arguments to keep. Fields outside the mask become null, except
 * genreIds, which becomes an empty list. equals, hashCode and toString all walk the twelve fields
 * in declaration order, so a new field has to be added to each of them and given its own mask bit.
 */
package unnamed;

import dev.zalvolio.source.tmdb.dto.SearchResult$Companion;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SearchResult {
    public static final SearchResult$Companion Companion = new SearchResult$Companion();
    /**
     * One slot per field in declaration order. Only index 9, which lines up with genreIds, holds a
     * value, created lazily in PUBLICATION mode from ChildSerializerLambda(21).
     */
    public static final LazyValue[] $childSerializers = {null, null, null, null, null, null, null, null, null, Lazies.create(SyncMode.PUBLICATION, new ChildSerializerLambda(21)), null, null};
    public final Integer id;
    public final String title;
    public final String name;
    public final String overview;
    public final Double voteAverage;
    public final String posterPath;
    public final String backdropPath;
    public final String releaseDate;
    public final String firstAirDate;
    public final List genreIds;
    public final String originalLanguage;
    public final Double popularity;

    // Fields whose bit is missing from the seen mask take their defaults.
    public SearchResult(int seen, Integer id, String title, String name, String overview, Double voteAverage, String posterPath, String backdropPath, String releaseDate, String firstAirDate, List genreIds, String originalLanguage, Double popularity) {
        // Bit n of seen, counting from 0, guards the n-th field, from 1 for id up to 2048 for
        // popularity. With seen = 515 (512 + 2 + 1), only id, title and genreIds keep their
        // arguments, and every other field is null whatever was passed.
        if ((seen & 1) == 0) {
            this.id = null;
        } else {
            this.id = id;
        }
        if ((seen & 2) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        if ((seen & 4) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((seen & 8) == 0) {
            this.overview = null;
        } else {
            this.overview = overview;
        }
        if ((seen & 16) == 0) {
            this.voteAverage = null;
        } else {
            this.voteAverage = voteAverage;
        }
        if ((seen & 32) == 0) {
            this.posterPath = null;
        } else {
            this.posterPath = posterPath;
        }
        if ((seen & 64) == 0) {
            this.backdropPath = null;
        } else {
            this.backdropPath = backdropPath;
        }
        if ((seen & 128) == 0) {
            this.releaseDate = null;
        } else {
            this.releaseDate = releaseDate;
        }
        if ((seen & 256) == 0) {
            this.firstAirDate = null;
        } else {
            this.firstAirDate = firstAirDate;
        }
        // genreIds is the only field whose default is the empty list rather than null.
        if ((seen & 512) == 0) {
            this.genreIds = CollectionsKt.emptyList();
        } else {
            this.genreIds = genreIds;
        }
        if ((seen & 1024) == 0) {
            this.originalLanguage = null;
        } else {
            this.originalLanguage = originalLanguage;
        }
        if ((seen & 2048) == 0) {
            this.popularity = null;
        } else {
            this.popularity = popularity;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Identity is checked first. instanceof is false for null, so null and any other type
        // compare unequal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchResult)) {
            return false;
        }
        SearchResult searchResult = (SearchResult) other;
        // Pairs are compared in declaration order through LongComparison.areEqual, and the &&
        // chain stops at the first pair that differs.
        return LongComparison.areEqual(this.id, searchResult.id) && LongComparison.areEqual(this.title, searchResult.title) && LongComparison.areEqual(this.name, searchResult.name) && LongComparison.areEqual(this.overview, searchResult.overview) && LongComparison.areEqual(this.voteAverage, searchResult.voteAverage) && LongComparison.areEqual(this.posterPath, searchResult.posterPath) && LongComparison.areEqual(this.backdropPath, searchResult.backdropPath) && LongComparison.areEqual(this.releaseDate, searchResult.releaseDate) && LongComparison.areEqual(this.firstAirDate, searchResult.firstAirDate) && LongComparison.areEqual(this.genreIds, searchResult.genreIds) && LongComparison.areEqual(this.originalLanguage, searchResult.originalLanguage) && LongComparison.areEqual(this.popularity, searchResult.popularity);
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // A 31-multiplier fold in declaration order in which a null field adds 0. The running
        // value is multiplied by 31 after each field, so the last term, popularity, is added
        // without a further multiply.
        int hashCode = (((((((this.id == null ? 0 : this.id.hashCode()) * 31) + (this.title == null ? 0 : this.title.hashCode())) * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31) + (this.overview == null ? 0 : this.overview.hashCode())) * 31;
        Double vote = this.voteAverage;
        int hashCode2 = ((((vote == null ? 0 : vote.hashCode()) + hashCode) * 31) + (this.posterPath == null ? 0 : this.posterPath.hashCode())) * 31;
        String backdrop = this.backdropPath;
        int hashCode3 = ((((backdrop == null ? 0 : backdrop.hashCode()) + hashCode2) * 31) + (this.releaseDate == null ? 0 : this.releaseDate.hashCode())) * 31;
        String firstAir = this.firstAirDate;
        // genreIds is folded in by HashUtil.combine, which receives the running value already
        // multiplied by 31, the multiplier 31 and the list itself.
        int combined = HashUtil.combine((hashCode3 + (firstAir == null ? 0 : firstAir.hashCode())) * 31, 31, this.genreIds);
        String language = this.originalLanguage;
        int hashCode4 = (combined + (language == null ? 0 : language.hashCode())) * 31;
        Double popularityValue = this.popularity;
        if (popularityValue != null) {
            i = popularityValue.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final String toString() {
        // The output takes the form SearchResult(id=…, title=…, …, popularity=…). Each
        // appendFields call writes a value, the next label, the next value and the label after
        // that, so the order matches declaration order.
        StringBuilder builder = new StringBuilder("SearchResult(id=");
        builder.append(this.id);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", name=");
        HashCombiner.appendFields(builder, this.name, ", overview=", this.overview, ", voteAverage=");
        builder.append(this.voteAverage);
        builder.append(", posterPath=");
        builder.append(this.posterPath);
        builder.append(", backdropPath=");
        HashCombiner.appendFields(builder, this.backdropPath, ", releaseDate=", this.releaseDate, ", firstAirDate=");
        builder.append(this.firstAirDate);
        builder.append(", genreIds=");
        builder.append(this.genreIds);
        builder.append(", originalLanguage=");
        builder.append(this.originalLanguage);
        builder.append(", popularity=");
        builder.append(this.popularity);
        builder.append(')');
        return builder.toString();
    }
}
