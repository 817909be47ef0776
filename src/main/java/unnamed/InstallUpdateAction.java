package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

/**
 * The update row's Install (kind 17): hands the downloaded APK of the ready state to the package
 * installer through the app's file provider; an installer that will not take it is reported to the
 * view model.
 */
public final class InstallUpdateAction extends Action {
    private final Context context;
    private final UpdateViewModel viewModel;
    private final StateValue state;

    public InstallUpdateAction(Context context, UpdateViewModel viewModel, StateValue state, int kind) {
        this.context = context;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public Object invoke() {
        if (state.getValue() instanceof UpdateReady) {
            UpdateReady ready = (UpdateReady) state.getValue();
            try {
                Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".updates", ready.file);
                context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
            } catch (ActivityNotFoundException | IllegalArgumentException e) {
                viewModel.installerRefused();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
