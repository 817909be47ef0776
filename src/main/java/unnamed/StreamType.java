package unnamed;

/** The kind of a catalogue entry (the channels row's kind column): live channel, film or series. */
public enum StreamType {
    LIVE,
    VOD,
    SERIES;

    /** The entries in declaration order (Kotlin's EnumEntries, as compiled Kotlin reads them). */
    public static final f61 entries = new f61(values());
}
