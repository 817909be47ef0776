package unnamed;

/** Stands in for AndroidX lifecycle's LifecycleObserver under the copy's name. */
public interface LifecycleListener extends androidx.lifecycle.LifecycleObserver {
}
