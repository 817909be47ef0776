/*
 * Draws a row of two file buttons, each labelled from its ListState and calling that state's
 * launch when pressed. After the row comes a caption that describe picks from the current outcome;
 * no caption is shown while the outcome is null.
 */
package unnamed;

import dev.zalvolio.tv.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The backup section's row (kind 4): a button per file to pick (a backup, a playlist file) and what
 * the last import did.
 */
public final class BackupSectionRow implements Function3 {
    private final ListState first;
    private final ListState second;
    private final ai4 outcome;
    private final int kind;

    public BackupSectionRow(ListState first, ListState second, ai4 outcome, int kind) {
        this.first = first;
        this.second = second;
        this.outcome = outcome;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        AddSourceForm.open(c, RowPolicies.create(new SpacedArrangement(12f, null), Alignments.buttonRowAlignment, c, 6), tr2.b);
        // first's button comes before second's, and each press calls only its own file's launch.
        for (ListState file : new ListState[] {first, second}) {
            ConsentWidgets.Button(CommonUtils.getStringResource(file.label, c), false, () -> {
                file.launch();
                return Unit.INSTANCE;
            }, null, 0f, 0f, c, 0, 56);
        }
        // Ends the row opened above before the caption is added.
        c.p(true);
        String text = describe(outcome.getValue(), c);
        if (text != null) {
            SettingsWidgets.SettingsCaption(text, c, 0);
        }
        return Unit.INSTANCE;
    }

    private static String describe(Object outcome, UiComposer c) {
        // The checks run in this order: imported backup, backup version, imported playlist file,
        // invalid backup. For example, 3 sources, 5 favorites and 1 skipped fill
        // tv_settings_backup_done's three arguments in that order.
        if (outcome instanceof BackupImportedState) {
            BackupImportedState done = (BackupImportedState) outcome;
            return CommonUtils.getFormattedStringResource(R.string.tv_settings_backup_done, new Object[] {done.getSources(), done.getFavorites(), done.getSkipped()}, c);
        }
        if (outcome instanceof BackupVersionState) {
            return CommonUtils.getFormattedStringResource(R.string.tv_settings_backup_version, new Object[] {((BackupVersionState) outcome).getVersion()}, c);
        }
        if (outcome instanceof FileImported) {
            ImportedFile file = ((FileImported) outcome).getFile();
            return CommonUtils.getFormattedStringResource(R.string.tv_settings_playlist_done, new Object[] {file.getName(), file.getCount()}, c);
        }
        if (outcome == BackupInvalidState.INSTANCE) {
            return CommonUtils.getStringResource(R.string.tv_settings_backup_invalid, c);
        }
        // Any other non-null outcome gets the playlist-failed text, so a new outcome kind ends up
        // here unless it gets its own branch.
        return outcome == null ? null : CommonUtils.getStringResource(R.string.tv_settings_playlist_failed, c);
    }
}
