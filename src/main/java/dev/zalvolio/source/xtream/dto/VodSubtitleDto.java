package dev.zalvolio.source.xtream.dto;

/** A subtitle file of get_vod_info (its URL may be relative to the panel). */
public final class VodSubtitleDto {
    public final String url;
    public final String label;
    public final String language;

    public VodSubtitleDto(int seen, String url, String label, String language) {
        this.url = url;
        this.label = label;
        this.language = language;
    }
}
