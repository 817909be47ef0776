package unnamed;

/**
 * The settings list's fixed items (ComposableContentLambda's settings cases): A the page heading;
 * section titles B profile, C tabs, E playback, F artwork, H scripts, T search, I categories,
 * K sources, L film and series details, N backup, O updates, U playback log, Q about; captions
 * D tabs, G channel logos, J categories, M TMDB, V playback log; W the empty playback log; R the
 * version line.
 */
public final class ComposableSingletons {
    public static final we0 singletonA = new we0(-1507, new ComposableContentLambda(7), false);
    public static final we0 singletonB = new we0(-1509, new ComposableContentLambda(9), false);
    public static final we0 singletonC = new we0(-1513, new ComposableContentLambda(13), false);
    public static final we0 singletonD = new we0(-1514, new ComposableContentLambda(14), false);
    public static final we0 singletonE = new we0(-1515, new ComposableContentLambda(15), false);
    public static final we0 singletonF = new we0(-1516, new ComposableContentLambda(16), false);
    public static final we0 singletonG = new we0(-1517, new ComposableContentLambda(17), false);
    public static final we0 singletonH = new we0(-1519, new ComposableContentLambda(19), false);
    public static final we0 singletonI = new we0(-1520, new ComposableContentLambda(20), false);
    public static final we0 singletonJ = new we0(-1521, new ComposableContentLambda(21), false);
    public static final we0 singletonK = new we0(-1518, new ComposableContentLambda(18), false);
    public static final we0 singletonL = new we0(-1522, new ComposableContentLambda(22), false);
    public static final we0 singletonM = new we0(-1523, new ComposableContentLambda(23), false);
    public static final we0 singletonN = new we0(-1524, new ComposableContentLambda(24), false);
    public static final we0 singletonO = new we0(-1525, new ComposableContentLambda(25), false);
    public static final we0 singletonQ = new we0(-1526, new ComposableContentLambda(26), false);
    public static final we0 singletonR = new we0(-1527, new ComposableContentLambda(27), false);
    public static final we0 singletonT = new we0(-1508, new ComposableContentLambda(8), false);
    public static final we0 singletonU = new we0(-1510, new ComposableContentLambda(10), false);
    public static final we0 singletonV = new we0(-1511, new ComposableContentLambda(11), false);
    public static final we0 singletonW = new we0(-1512, new ComposableContentLambda(12), false);

    private ComposableSingletons() {
    }
}
