package unnamed;

/** Stands in for Guava's AbstractFuture switch: whether cancellations record a cause (a system property). */
public final class BaseFuture {
    public static final boolean generateCauses = Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));
}
