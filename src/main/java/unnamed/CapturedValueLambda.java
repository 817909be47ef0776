package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import kotlin.jvm.functions.Function0;

/**
 * Compiled Function0 lambdas under one name: case 20 gives the merged catalogue's view model parameters
 * (parametersOf(streamType)), case 8 gives back the value it captured.
 */
public final class CapturedValueLambda implements Function0 {
    private final int kind;
    private final Object captured;

    public CapturedValueLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke() {
        if (kind == 20) {
            return new o83(new ArrayList(Arrays.asList(captured)), null);
        }
        return captured;
    }
}
