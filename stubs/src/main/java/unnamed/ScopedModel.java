package unnamed;

/** Stands in for AndroidX lifecycle's ViewModel under the copy's name. */
public abstract class ScopedModel extends androidx.lifecycle.ViewModel {
}
