package dev.zalvolio.source.xtream.dto;

import unnamed.KSerializer;

/** get_vod_info: the film's info and its stream data. */
public final class VodInfoResponse {
    public static final VodInfoResponse$Companion Companion = new VodInfoResponse$Companion();

    public final VodInfoDto info;
    public final VodMovieDataDto movieData;

    public VodInfoResponse(int seen, VodInfoDto info, VodMovieDataDto movieData) {
        this.info = info;
        this.movieData = movieData;
    }

    /** The companion's serializer, for Kotlin callers. */
    public static KSerializer<VodInfoResponse> serializer() {
        return Companion.serializer();
    }
}
