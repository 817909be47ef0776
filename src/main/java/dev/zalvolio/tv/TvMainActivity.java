/*
 * Puts the app's Compose UI, built by TvMainActivityContent, into this activity's content frame.
 * If the frame's first child is already a ComposeHostView, that view gets the new content and the
 * method ends there. Otherwise a new host view is created and given the content. The activity is
 * then registered as lifecycle, view-model-store and saved-state owner on the decor view wherever
 * none is found, and the view is finally installed with setContentView.
 */
package dev.zalvolio.tv;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ActivityLayoutParams;
import unnamed.AppUtils;
import unnamed.BaseComposeActivity;
import unnamed.ComposableLambda;
import unnamed.ComposeHostView;
import unnamed.TvMainActivityContent;
import unnamed.ViewTreeLifecycleUtil;
import unnamed.ViewTreeSavedStateUtil;

/**
 * Hosts the app's Compose UI.
 */
public final class TvMainActivity extends BaseComposeActivity {
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content lambda is built once and handed to whichever host view ends up being used,
        // reused or new.
        ComposableLambda appContent = new ComposableLambda(
                1725587165,
                new TvMainActivityContent(this, 0),
                true
        );
        ViewGroup.LayoutParams layoutParams = ActivityLayoutParams.DEFAULT;
        View decorView = getWindow().getDecorView();
        ViewGroup contentView = decorView.findViewById(android.R.id.content);
        // Only the first child of the content frame is checked; any other view there leaves
        // composeExisting null.
        View child = contentView.getChildAt(0);
        ComposeHostView composeExisting = null;
        if (child instanceof ComposeHostView) {
            composeExisting = (ComposeHostView) child;
        }

        // Reuse an already attached compose view if there is one.
        ComposeHostView composeView;
        if (composeExisting != null) {
            composeView = composeExisting;
            composeView.setParentCompositionContext(null);
            composeView.setContent(appContent);
            // The early return skips the owner tags and setContentView, since the reused view is
            // already in the content frame.
            return;
        } else {
            composeView = new ComposeHostView(this);
        }

        composeView.setParentCompositionContext(null);
        composeView.setContent(appContent);

        decorView = getWindow().getDecorView();
        // Each owner tag is set only when lookup finds none, so owners already present on the
        // decor view are not replaced; all three are in place before setContentView attaches the
        // host view.
        if (ViewTreeLifecycleUtil.findLifecycleOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (AppUtils.findViewModelOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (ViewTreeSavedStateUtil.findSavedStateOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }

        setContentView(composeView, layoutParams);
    }
}
