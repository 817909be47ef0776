package unnamed;

/** Stands in for AndroidX lifecycle's Lifecycle.Event (an enum, so it can't be extended; no member is used). */
public final class LifecycleEvent {
}
