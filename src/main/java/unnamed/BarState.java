package unnamed;

/** The playback bar's state, which its content reads and writes through PlaybackBarKt.DefaultShape: the played fraction. */
public final class BarState {
    public final ew2 fraction = ox2.n(0.0f);
}
