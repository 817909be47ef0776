package dev.zalvolio.source.xtream.dto;

/** A programme: Base64 title and description, start and stop in epoch seconds. */
public final class EpgListingDto {
    public static final EpgListingDto$Companion Companion = new EpgListingDto$Companion();

    public final String title;
    public final String description;
    public final Long start;
    public final Long end;

    public EpgListingDto(int seen, String title, String description, Long start, Long end) {
        this.title = title;
        this.description = description;
        this.start = start;
        this.end = end;
    }
}
