package unnamed;

import android.view.View;
import android.view.ViewParent;

/** Stands in for View.getParent as the compiled lifecycle helper calls it (invented name). */
public final class Views {
    public static ViewParent parent(View view) {
        return view.getParent();
    }
}
