package unnamed;

/** Stands in for the per-ad value AdGroup keeps beside each media item (compared by equals only; no member is called). */
public final class AdOption {
}
