package dev.zalvolio.source.tmdb.dto;

import java.util.List;

import unnamed.ModelSerializer;

/** TMDB's genre list of a media type. */
public final class GenreListResponse {
    public static final GenreListResponse$Companion Companion = new GenreListResponse$Companion();

    public final List<GenreDto> genres;

    public GenreListResponse(int seen, List<GenreDto> genres) {
        this.genres = genres;
    }

    /** The companion's serializer, for Kotlin callers. */
    public static ModelSerializer<GenreListResponse> serializer() {
        return Companion.serializer();
    }
}
