package dev.zalvolio.source.xtream.dto;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import unnamed.KSerializer;

/** get_series_info: the seasons, the series' info and its episodes by season number. */
public final class SeriesInfoResponse {
    public static final SeriesInfoResponse$Companion Companion = new SeriesInfoResponse$Companion();

    public final List<SeasonDto> seasons;
    public final SeriesInfoDto info;
    public final Map<String, List<EpisodeDto>> episodes;

    /** An element the answer left out (its bit clear in seen) takes its default. */
    public SeriesInfoResponse(int seen, List<SeasonDto> seasons, SeriesInfoDto info, Map<String, List<EpisodeDto>> episodes) {
        this.seasons = (seen & 1) == 0 ? CollectionsKt.emptyList() : seasons;
        this.info = info;
        this.episodes = (seen & 4) == 0 ? Collections.emptyMap() : episodes;
    }

    /** The companion's serializer, for Kotlin callers. */
    public static KSerializer<SeriesInfoResponse> serializer() {
        return Companion.serializer();
    }
}
