/*
 * Draws three Settings sections over the settings view model's state flows. hiddenTabs reads the
 * hidden_tabs set for the active profile. profiles draws a none button, then one avatar-and-button
 * row per profile, then a name field and a create button. categoryEditor keeps the picked category
 * id and the typed name in remembered state, and each button looks the picked row up again in the
 * model's current rows when it is clicked.
 */
package unnamed;

import dev.zalvolio.tv.R;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The Settings tab's rows beside SettingsContent's: the tabs the active profile hides (which the
 * home's tab row leaves out), the profiles with their generated avatars (switch to one, or to none;
 * create one by name, its field focused, a blank name refused), and the category editor (a name field with Rename and
 * Hide or Show for the category picked below, whose click focuses the field).
 */
public final class SettingsRows {
    private SettingsRows() {
    }

    /** The names of the HomeTab entries the active profile hides. */
    public static Set<String> hiddenTabs(SettingsViewModel model, UiComposer c) {
        AppSettings current = (AppSettings) FlowStates.collectAsState(model.settings, c).getValue();
        Set<String> hidden = SettingsReadsKt.getStringSetAt(current.getStore(), "hidden_tabs", current.getProfileId());
        // A missing set means no tab is hidden, and the empty set returned in that case cannot be
        // modified.
        return hidden != null ? hidden : Collections.emptySet();
    }

    public static void profiles(SettingsViewModel model, UiComposer c) {
        List<Profile> profiles = (List<Profile>) FlowStates.collectAsState(model.profileList, c).getValue();
        // The active id is 0 when no profile is active, which marks the none button as selected.
        long active = ((AppSettings) FlowStates.collectAsState(model.settings, c).getValue()).getProfileId();
        boolean refused = (Boolean) FlowStates.collectAsState(model.profileRefused, c).getValue();
        c.W(-1200113390);
        SettingsWidgets.SectionTitle(StringResources.get(R.string.tv_settings_profile, c), c, 0);
        ConsentWidgets.Button(StringResources.get(R.string.tv_settings_profile_none, c), active == 0L, () -> {
            model.selectProfile(null);
            return Unit.INSTANCE;
        }, null, 0f, 0f, c, 0, 56);
        for (Profile profile : profiles) {
            c.W((int) profile.getId());
            AddSourceForm.open(c, RowPolicies.create(new SpacedArrangement(12f, null), Alignments.buttonRowAlignment, c, 6), tr2.b);
            // The avatar is drawn from the profile's avatar value, or from its name when that
            // value is null.
            AvatarColors.Avatar(profile.getAvatar() != null ? profile.getAvatar() : profile.getName(), 36f, Modifiers.NONE, null, c, 0, 8);
            ConsentWidgets.Button(profile.getName(), profile.getId() == active, () -> {
                model.selectProfile(profile);
                return Unit.INSTANCE;
            }, null, 0f, 0f, c, 0, 56);
            c.p(true);
            c.p(false);
        }
        ew2 name = AddSourceForm.remember(c, "");
        ig1 nameFocus = (ig1) AddSourceForm.remember(c, new ig1()).getValue();
        lx3.i((Function2) (scope, continuation) -> {
            ig1.a(nameFocus);
            return Unit.INSTANCE;
        }, c, nameFocus);
        AddSourceForm.field(c, StringResources.get(R.string.tv_settings_profile_name, c), name, false, nameFocus);
        ConsentWidgets.Button(StringResources.get(R.string.tv_settings_profile_create, c), false, () -> {
            // The typed name is passed to createProfile as it is, and the field is cleared either
            // way. When profileRefused is true, a caption is shown under the button.
            model.createProfile((String) name.getValue());
            name.setValue("");
            return Unit.INSTANCE;
        }, null, 0f, 0f, c, 0, 56);
        if (refused) {
            SettingsWidgets.SettingsCaption(StringResources.get(R.string.tv_settings_profile_refused, c), c, 0);
        }
        c.p(false);
    }

    /** The category editor over the chosen kind's rows. */
    public static void categoryEditor(SettingsViewModel model, List<CategoryRow> rows, UiComposer c) {
        c.W(-1200113391);
        ew2 picked = AddSourceForm.remember(c, null);
        ew2 name = AddSourceForm.remember(c, "");
        ig1 nameFocus = (ig1) AddSourceForm.remember(c, new ig1()).getValue();
        // Resolved from rows on each call to pick the Show or Hide label and to mark the picked
        // button. It is null before any pick, or when the picked id is no longer among the rows.
        CategoryRow edited = picked(rows, picked);
        AddSourceForm.field(c, StringResources.get(R.string.tv_settings_category_name, c), name, false, nameFocus);
        AddSourceForm.open(c, RowPolicies.create(new SpacedArrangement(12f, null), Alignments.buttonRowAlignment, c, 6), tr2.b);
        ConsentWidgets.Button(StringResources.get(R.string.tv_settings_category_rename, c), false, () -> {
            // Looked up again in the model's current rows when clicked, so the action uses the
            // latest row. With nothing picked, the click does nothing.
            CategoryRow row = picked(model.categoryRows.getValue(), picked);
            if (row != null) {
                // CoroutineAction kind 0 receives the category and the typed name. The field is
                // cleared only when a row was picked.
                new CoroutineAction(model, 0).invoke(row.category, name.getValue());
                name.setValue("");
            }
            return Unit.INSTANCE;
        }, null, 0f, 0f, c, 0, 56);
        ConsentWidgets.Button(StringResources.get(edited != null && edited.hidden ? R.string.tv_settings_category_show : R.string.tv_settings_category_hide, c), false, () -> {
            CategoryRow row = picked(model.categoryRows.getValue(), picked);
            if (row != null) {
                // Inverts the row's current hidden flag, e.g. a hidden category becomes shown.
                model.setCategoryHidden(row.category, !row.hidden);
            }
            return Unit.INSTANCE;
        }, null, 0f, 0f, c, 0, 56);
        c.p(true);
        for (CategoryRow row : rows) {
            // A hidden category's name is formatted into the hidden string, while a visible one
            // shows its bare name.
            String label = row.hidden ? CommonUtils.getFormattedStringResource(R.string.tv_settings_category_hidden, new Object[] { row.category.name }, c) : row.category.name;
            // The hash of the category id keys each button's group.
            c.W(row.category.id.hashCode());
            ConsentWidgets.Button(label, row == edited, () -> {
                // Stores the id rather than the row, so the pick can still be found after the rows
                // are rebuilt.
                picked.setValue(row.category.id);
                ig1.a(nameFocus);
                return Unit.INSTANCE;
            }, null, 0f, 0f, c, 0, 56);
            c.p(false);
        }
        c.p(false);
    }

    /** The row of the category picked in the editor; null before one is. */
    private static CategoryRow picked(List<CategoryRow> rows, ew2 picked) {
        for (CategoryRow row : rows) {
            // Calls equals on the row's id, so row ids must be non-null. A null pick matches no
            // row.
            if (row.category.id.equals(picked.getValue())) {
                return row;
            }
        }
        return null;
    }
}
