package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the interceptor registry of the client ServiceFactory case 8 builds (named ew0): a the interceptors. */
public final class ew0 {
    public final List<jo5> a = new ArrayList<>();
}
