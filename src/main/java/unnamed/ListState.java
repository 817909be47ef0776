package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/** A file the user picks with the system's document picker; the picked file goes to the launcher's callback. */
public final class ListState {
    public final int label;
    private final ActivityResultLauncher launcher;

    public ListState(int label, ActivityResultLauncher launcher) {
        this.label = label;
        this.launcher = launcher;
    }

    public void launch() {
        launcher.launch(new String[] {"*/*"});
    }
}
