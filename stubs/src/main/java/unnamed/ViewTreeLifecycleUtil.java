package unnamed;

import android.view.View;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

/** Stands in for androidx.lifecycle's ViewTreeLifecycleOwner.get under the name the activity calls. */
public final class ViewTreeLifecycleUtil {
    public static LifecycleOwner findLifecycleOwner(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }
}
