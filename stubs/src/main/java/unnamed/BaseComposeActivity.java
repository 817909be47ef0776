package unnamed;

/**
 * Stands in for androidx.activity's ComponentActivity as TvMainActivity extends it: the served
 * ComponentActivity (lifecycle, view-model store and saved-state owners), and the view-model store
 * owner under every name the screens look it up by.
 */
public class BaseComposeActivity extends androidx.activity.ComponentActivity
        implements ViewModelOwner, StoreOwner, ne0, ViewModelOwnerImpl, ComponentOwner {
}
