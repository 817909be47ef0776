package unnamed;

/** Stands in for the merged class bi5: androidx.lifecycle's viewModelScope (a). */
public final class bi5 {
    public static kotlinx.coroutines.CoroutineScope a(androidx.lifecycle.ViewModel model) {
        return androidx.lifecycle.ViewModelKt.getViewModelScope(model);
    }
}
