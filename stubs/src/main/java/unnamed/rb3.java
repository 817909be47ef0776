package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Ktor's Pipeline (named rb3): f is intercept, which records the interceptor for its phase. */
public final class rb3 {
    public final List interceptors = new ArrayList();

    public void f(Key phase, Object interceptor) {
        interceptors.add(new kotlin.Pair(phase, interceptor));
    }
}
