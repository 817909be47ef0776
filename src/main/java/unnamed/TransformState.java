package unnamed;

import unnamed.lib.Clock;

public final class TransformState {
    public float offset;
    public long startTime;

    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float maxScale = 8.0f;

    public TransformState() {
        // value unused; the read makes sure Clock is initialized
        int flags = Clock.flags;
        // Each instance starts from Clock.initial rather than taking a fresh reading.
        this.startTime = Clock.initial;
    }
}
