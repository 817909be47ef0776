package dev.zalvolio.source.xtream.dto;

import java.util.List;

import kotlin.collections.CollectionsKt;
import unnamed.KSerializer;

/** get_short_epg and get_simple_data_table: the listings. */
public final class EpgResponse {
    public static final EpgResponse$Companion Companion = new EpgResponse$Companion();

    public final List<EpgListingDto> listings;

    /** An element the answer left out (its bit clear in seen) takes its default. */
    public EpgResponse(int seen, List<EpgListingDto> listings) {
        this.listings = (seen & 1) == 0 ? CollectionsKt.emptyList() : listings;
    }

    /** The companion's serializer, for Kotlin callers. */
    public static KSerializer<EpgResponse> serializer() {
        return Companion.serializer();
    }
}
