package unnamed;

import android.view.ViewGroup;

/** Stands in for androidx.activity.compose's DefaultActivityContentLayoutParams: wrap content both ways. */
public final class ActivityLayoutParams {
    public static final ViewGroup.LayoutParams DEFAULT =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
}
