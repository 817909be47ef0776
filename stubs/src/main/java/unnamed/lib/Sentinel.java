package unnamed.lib;

/**
 * Stands in for Media3's MediaItem.DrmConfiguration.Builder as the copy of Timeline.Window (TimelineWindow)
 * makes one for its placeholder item and drops it (the item has no DRM); unnamed.Sentinel is the type of
 * Compose's Composer.Empty, so TimelineWindow imports this one.
 */
public final class Sentinel {
}
