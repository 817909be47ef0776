package unnamed;

/** The guide cell's click action: none (the cell is clickable only to be focusable). */
public final class NoOpClick implements hj1 {
    public NoOpClick(int kind) {
    }

    @Override
    public Object c() {
        return fd5.a;
    }
}
