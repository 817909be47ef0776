package unnamed;

/**
 * Stands in for androidx.activity's ComponentActivity as TvMainActivity extends it: the served
 * ComponentActivity (lifecycle, view-model store and saved-state owners).
 */
public class BaseComposeActivity extends androidx.activity.ComponentActivity {
}
