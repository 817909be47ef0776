package unnamed;

/** Stands in for AndroidX lifecycle's LifecycleOwner under the copy's name. */
public interface LifecycleHost extends androidx.lifecycle.LifecycleOwner {
}
