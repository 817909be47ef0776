package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/** The merged catalogue's view model parameters: parametersOf(streamType). */
public final class kj3 implements hj1 {
    private final Object streamType;

    public kj3(int kind, Object streamType) {
        this.streamType = streamType;
    }

    @Override
    public Object c() {
        return new o83(new ArrayList(Arrays.asList(streamType)), null);
    }
}
