package unnamed;

import java.util.List;

/** Stands in for the client ServiceFactory case 8 builds (named lh0): the interceptors of its builder. */
public final class lh0 {
    public final List<jo5> interceptors;

    public lh0(lb builder) {
        this.interceptors = builder.k.a;
    }
}
