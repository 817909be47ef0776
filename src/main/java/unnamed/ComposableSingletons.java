/*
 * Holds each fixed settings-list item as a static we0 built once when the class is first
 * initialised, so every reader gets the same instance. Each wraps a ComposableContentLambda whose
 * kind picks the content, and each passes false as the third argument.
 */
package unnamed;

/**
 * The settings list's fixed items (ComposableContentLambda's settings cases): the page heading,
 * the section titles, the captions under some sections, the empty playback log and the version
 * line.
 */
public final class ComposableSingletons {
    /**
     * The first argument is -(1500 + kind) in every field here, for example -1507 for kind 7;
     * nothing derives one from the other, so a new item has to keep the two in step by hand.
     */
    public static final we0 heading = new we0(-1507, new ComposableContentLambda(7), false);
    public static final we0 profileTitle = new we0(-1509, new ComposableContentLambda(9), false);
    public static final we0 tabsTitle = new we0(-1513, new ComposableContentLambda(13), false);
    public static final we0 tabsCaption = new we0(-1514, new ComposableContentLambda(14), false);
    public static final we0 playbackTitle = new we0(-1515, new ComposableContentLambda(15), false);
    public static final we0 artworkTitle = new we0(-1516, new ComposableContentLambda(16), false);
    public static final we0 channelLogosCaption = new we0(-1517, new ComposableContentLambda(17), false);
    public static final we0 scriptsTitle = new we0(-1519, new ComposableContentLambda(19), false);
    public static final we0 categoriesTitle = new we0(-1520, new ComposableContentLambda(20), false);
    public static final we0 categoriesCaption = new we0(-1521, new ComposableContentLambda(21), false);
    /**
     * Declaration order is not kind order: kind 18 follows kind 21, and kinds 8 and 10 to 12 come
     * last, and the statics initialise in this textual order.
     */
    public static final we0 sourcesTitle = new we0(-1518, new ComposableContentLambda(18), false);
    public static final we0 detailsTitle = new we0(-1522, new ComposableContentLambda(22), false);
    public static final we0 tmdbCaption = new we0(-1523, new ComposableContentLambda(23), false);
    public static final we0 backupTitle = new we0(-1524, new ComposableContentLambda(24), false);
    public static final we0 updatesTitle = new we0(-1525, new ComposableContentLambda(25), false);
    public static final we0 aboutTitle = new we0(-1526, new ComposableContentLambda(26), false);
    public static final we0 versionLine = new we0(-1527, new ComposableContentLambda(27), false);
    public static final we0 searchTitle = new we0(-1508, new ComposableContentLambda(8), false);
    public static final we0 playbackLogTitle = new we0(-1510, new ComposableContentLambda(10), false);
    public static final we0 playbackLogCaption = new we0(-1511, new ComposableContentLambda(11), false);
    public static final we0 emptyPlaybackLog = new we0(-1512, new ComposableContentLambda(12), false);

    /**
     * Private, so the class is only a holder of statics.
     */
    private ComposableSingletons() {
    }
}
