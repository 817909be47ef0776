/*
 * Renders one settings row, chosen by the index fixed at construction, each time invoke is called
 * with an ItemScope, a UiComposer and an int of flags. Each branch reads valueState, casts its
 * value to the type that row expects, resolves string resources through the composer and draws a
 * SettingsWidgets control. The callback given to that control is stored as the composer's
 * remembered value. It is rebuilt only when viewModel has changed, or for the set rows valueState
 * too, or when nothing is stored yet. When the composer says the row need not render, the branch
 * skips to the end of its group and reads nothing.
 */
package unnamed;

import dev.zalvolio.tv.R;

import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SettingsContent implements Function3 {
  /**
   * Selects the branch of invoke: 0 to 10 pick specific rows, and any other value, negatives
   * included, falls to the category-kind row.
   */
  public final int index;
  public final SettingsViewModel viewModel;
  /**
   * Read again on every render. Its value must match the cast of the chosen row, or invoke throws
   * ClassCastException: Boolean for 0, 5, 6 and 8, a Set for 1, 9 and 10, PlaybackPrefs for 2, 3,
   * 4 and 7, and MediaKind otherwise.
   */
  public final ai4 valueState;

  public SettingsContent(SettingsViewModel viewModel, ai4 valueState, int index) {
    this.index = index;
    this.viewModel = viewModel;
    this.valueState = valueState;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    // index never changes after construction, so one instance always renders the same row.
    int index = this.index;
    Unit unit = Unit.INSTANCE;
    // rememberedValue returns this sentinel while nothing is stored for the current slot, which
    // forces the first callback to be built.
    EmptyMarker uninitialized = RememberSentinel.EMPTY;
    switch (index) {
        case 0: {
            ItemScope scope = (ItemScope) obj;
            // The second argument must be a UiComposer and the third a non-null Integer, or the
            // cast or the unboxing throws.
            UiComposer composer = (UiComposer) obj2;
            int i = ((Integer) obj3).intValue();
            // getClass() serves only as a null check on the scope, which no branch otherwise uses.
            scope.getClass();
            // The composer gets bit 0 of the flags, plus whether bits 0 and 4 together differ from
            // 16. Flags of 16 give 0 and false; flags of 17 give 1 and true.
            if (composer.shouldRender(i & 1, (i & 17) != 16)) {
              String stringResource = CommonUtils.getStringResource(R.string.tv_settings_update_on_launch, composer);
              String stringResource2 = CommonUtils.getStringResource(R.string.tv_settings_update_on_launch_detail, composer);
              // This row and row 8 list false before true, while rows 5 and 6 list true first, so
              // option order differs between the boolean rows.
              List listOf = LongComparison.listOf(new Boolean[] { false, true });
              boolean zBooleanValue = ((Boolean) valueState.getValue()).booleanValue();
              boolean changedInstance = composer.changedInstance(viewModel);
              Object object = composer.rememberedValue();
              // The setter reference is reused across renders. It is replaced only when viewModel
              // changed or the slot is empty, and the new one is stored before it is used.
              if (changedInstance || object == uninitialized) {
                // The name and descriptor strings must match the real setter on SettingsViewModel.
                // Changing the setter's signature leaves this reference describing a method that
                // no longer exists.
                object = new JobSettingRef(1, viewModel, SettingsViewModel.class, "setCheckUpdatesOnLaunch", "setCheckUpdatesOnLaunch(Z)Lkotlinx/coroutines/Job;", 8, 12);
                composer.updateRememberedValue(object);
              }
              // A new OptionLabeler is built on every render rather than remembered. For the two
              // trailing ints, boolean rows pass 48 and 0, row 3 passes 0 and 0, rows 2, 4 and 7
              // pass 0 and 32 with a null detail, and the category row passes 48 and 32.
              SettingsWidgets.SelectionList(stringResource, listOf, Boolean.valueOf(zBooleanValue), new OptionLabeler(6), (Function1) object, stringResource2, composer, 48, 0);
            } else {
              // The skip path reads no state and builds no callback.
              composer.skipToGroupEnd();
            }
            // Every branch returns Unit.INSTANCE, whether it rendered or skipped.
            return unit;
          }
        case 1: {
            ItemScope scope1 = (ItemScope) obj;
            UiComposer composer1 = (UiComposer) obj2;
            int i1 = ((Integer) obj3).intValue();
            scope1.getClass();
            if (composer1.shouldRender(i1 & 1, (i1 & 17) != 16)) {
              // This row and row 9 read valueState as a Set and pass it straight to their widget.
              Set set = (Set) valueState.getValue();
              // The non-short-circuit | runs both change checks on every render. valueState is
              // checked because the toggle built below captures it along with viewModel.
              boolean changedInstance1 = composer1.changedInstance(viewModel) | composer1.changed(valueState);
              Object object1 = composer1.rememberedValue();
              if (changedInstance1 || object1 == uninitialized) {
                // Row 9 builds the same toggle type with 0 in place of 1.
                object1 = new SetEntryToggle(viewModel, valueState, 1);
                composer1.updateRememberedValue(object1);
              }
              SettingsWidgets.TabSelector(set, (Function1) object1, composer1, 0);
            } else {
              composer1.skipToGroupEnd();
            }
            return unit;
          }
        case 2: {
            ItemScope scope2 = (ItemScope) obj;
            UiComposer composer2 = (UiComposer) obj2;
            int i2 = ((Integer) obj3).intValue();
            scope2.getClass();
            if (composer2.shouldRender(i2 & 1, (i2 & 17) != 16)) {
              String stringResource = CommonUtils.getStringResource(R.string.tv_settings_seek_interval, composer2);
              // Rows 2, 3, 4 and 7 each read one field of the PlaybackPrefs value and offer it
              // against that type's OPTIONS list.
              SeekInterval seekInterval = ((PlaybackPrefs) valueState.getValue()).seekInterval;
              OptionLabeler labeler = new OptionLabeler(11);
              boolean changedInstance2 = composer2.changedInstance(viewModel);
              Object object2 = composer2.rememberedValue();
              if (changedInstance2 || object2 == uninitialized) {
                // Every setter row passes 1 first and 8 as the sixth argument; the rows differ in
                // name, descriptor and last int.
                object2 = new JobSettingRef(1, viewModel, SettingsViewModel.class, "setSeekInterval", "setSeekInterval(Ldev/zalvolio/core/model/SeekInterval;)Lkotlinx/coroutines/Job;", 8, 13);
                composer2.updateRememberedValue(object2);
              }
              SettingsWidgets.SelectionList(stringResource, SeekInterval.OPTIONS, seekInterval, labeler, (Function1) object2, null, composer2, 0, 32);
            } else {
              composer2.skipToGroupEnd();
            }
            return unit;
          }
        case 3: {
            ItemScope scope3 = (ItemScope) obj;
            UiComposer composer3 = (UiComposer) obj2;
            int i3 = ((Integer) obj3).intValue();
            scope3.getClass();
            if (composer3.shouldRender(i3 & 1, (i3 & 17) != 16)) {
              String stringResource2 = CommonUtils.getStringResource(R.string.tv_settings_auto_next, composer3);
              String stringResource3 = CommonUtils.getStringResource(R.string.tv_settings_auto_next_detail, composer3);
              AutoNextDelay autoNextDelay = ((PlaybackPrefs) valueState.getValue()).autoNextDelay;
              boolean changedInstance3 = composer3.changedInstance(viewModel);
              Object object3 = composer3.rememberedValue();
              if (changedInstance3 || object3 == uninitialized) {
                object3 = new JobSettingRef(1, viewModel, SettingsViewModel.class, "setAutoNextDelay", "setAutoNextDelay(Ldev/zalvolio/core/model/AutoNextDelay;)Lkotlinx/coroutines/Job;", 8, 14);
                composer3.updateRememberedValue(object3);
              }
              // Row 3 is the only PlaybackPrefs row that passes a detail string.
              SettingsWidgets.SelectionList(stringResource2, AutoNextDelay.OPTIONS, autoNextDelay, new OptionLabeler(5), (Function1) object3, stringResource3, composer3, 0, 0);
            } else {
              composer3.skipToGroupEnd();
            }
            return unit;
          }
        case 4: {
            ItemScope scope4 = (ItemScope) obj;
            UiComposer composer4 = (UiComposer) obj2;
            int i4 = ((Integer) obj3).intValue();
            scope4.getClass();
            if (composer4.shouldRender(i4 & 1, (i4 & 17) != 16)) {
              String stringResource4 = CommonUtils.getStringResource(R.string.tv_settings_buffer, composer4);
              BufferMode bufferMode = ((PlaybackPrefs) valueState.getValue()).bufferMode;
              OptionLabeler labeler2 = new OptionLabeler(10);
              boolean changedInstance4 = composer4.changedInstance(viewModel);
              Object object4 = composer4.rememberedValue();
              if (changedInstance4 || object4 == uninitialized) {
                object4 = new JobSettingRef(1, viewModel, SettingsViewModel.class, "setBufferMode", "setBufferMode(Ldev/zalvolio/core/model/BufferMode;)Lkotlinx/coroutines/Job;", 8, 15);
                composer4.updateRememberedValue(object4);
              }
              SettingsWidgets.SelectionList(stringResource4, BufferMode.OPTIONS, bufferMode, labeler2, (Function1) object4, null, composer4, 0, 32);
            } else {
              composer4.skipToGroupEnd();
            }
            return unit;
          }
        case 5: {
            ItemScope scope5 = (ItemScope) obj;
            UiComposer composer5 = (UiComposer) obj2;
            int i5 = ((Integer) obj3).intValue();
            scope5.getClass();
            if (composer5.shouldRender(i5 & 1, (i5 & 17) != 16)) {
              // Row 5 follows the boolean pattern of row 0: a title, a detail, a two-entry Boolean
              // list and the current Boolean value.
              String stringResource5 = CommonUtils.getStringResource(R.string.tv_settings_ambient, composer5);
              String stringResource6 = CommonUtils.getStringResource(R.string.tv_settings_ambient_detail, composer5);
              List listOf2 = LongComparison.listOf(new Boolean[] { true, false });
              boolean zBooleanValue2 = ((Boolean) valueState.getValue()).booleanValue();
              boolean changedInstance5 = composer5.changedInstance(viewModel);
              Object object5 = composer5.rememberedValue();
              if (changedInstance5 || object5 == uninitialized) {
                object5 = new JobSettingRef(1, viewModel, SettingsViewModel.class, "setAmbientPlayer", "setAmbientPlayer(Z)Lkotlinx/coroutines/Job;", 8, 16);
                composer5.updateRememberedValue(object5);
              }
              SettingsWidgets.SelectionList(stringResource5, listOf2, Boolean.valueOf(zBooleanValue2), new OptionLabeler(4), (Function1) object5, stringResource6, composer5, 48, 0);
            } else {
              composer5.skipToGroupEnd();
            }
            return unit;
          }
        case 6: {
            ItemScope scope6 = (ItemScope) obj;
            UiComposer composer6 = (UiComposer) obj2;
            int i6 = ((Integer) obj3).intValue();
            scope6.getClass();
            if (composer6.shouldRender(i6 & 1, (i6 & 17) != 16)) {
              String stringResource7 = CommonUtils.getStringResource(R.string.tv_settings_match_frame_rate, composer6);
              String stringResource8 = CommonUtils.getStringResource(R.string.tv_settings_match_frame_rate_detail, composer6);
              List listOf3 = LongComparison.listOf(new Boolean[] { true, false });
              boolean zBooleanValue3 = ((Boolean) valueState.getValue()).booleanValue();
              boolean changedInstance6 = composer6.changedInstance(viewModel);
              Object object6 = composer6.rememberedValue();
              if (changedInstance6 || object6 == uninitialized) {
                object6 = new JobSettingRef(1, viewModel, SettingsViewModel.class, "setMatchFrameRate", "setMatchFrameRate(Z)Lkotlinx/coroutines/Job;", 8, 5);
                composer6.updateRememberedValue(object6);
              }
              SettingsWidgets.SelectionList(stringResource7, listOf3, Boolean.valueOf(zBooleanValue3), new OptionLabeler(12), (Function1) object6, stringResource8, composer6, 48, 0);
            } else {
              composer6.skipToGroupEnd();
            }
            return unit;
          }
        case 7: {
            ItemScope scope7 = (ItemScope) obj;
            UiComposer composer7 = (UiComposer) obj2;
            int i7 = ((Integer) obj3).intValue();
            scope7.getClass();
            if (composer7.shouldRender(i7 & 1, (i7 & 17) != 16)) {
              String stringResource9 = CommonUtils.getStringResource(R.string.tv_settings_bitrate, composer7);
              // Like rows 2 and 4, row 7 passes no detail string.
              MaxBitrateCap maxBitrate = ((PlaybackPrefs) valueState.getValue()).maxBitrate;
              OptionLabeler labeler3 = new OptionLabeler(9);
              boolean changedInstance7 = composer7.changedInstance(viewModel);
              Object object7 = composer7.rememberedValue();
              if (changedInstance7 || object7 == uninitialized) {
                object7 = new JobSettingRef(1, viewModel, SettingsViewModel.class, "setMaxBitrate", "setMaxBitrate(Ldev/zalvolio/core/model/MaxBitrateCap;)Lkotlinx/coroutines/Job;", 8, 6);
                composer7.updateRememberedValue(object7);
              }
              SettingsWidgets.SelectionList(stringResource9, MaxBitrateCap.OPTIONS, maxBitrate, labeler3, (Function1) object7, null, composer7, 0, 32);
            } else {
              composer7.skipToGroupEnd();
            }
            return unit;
          }
        case 8: {
            ItemScope scope8 = (ItemScope) obj;
            UiComposer composer8 = (UiComposer) obj2;
            int i8 = ((Integer) obj3).intValue();
            scope8.getClass();
            if (composer8.shouldRender(i8 & 1, (i8 & 17) != 16)) {
              String stringResource10 = CommonUtils.getStringResource(R.string.tv_settings_channel_logos, composer8);
              String stringResource11 = CommonUtils.getStringResource(R.string.tv_settings_channel_logos_detail, composer8);
              List listOf4 = LongComparison.listOf(new Boolean[] { false, true });
              boolean zBooleanValue4 = ((Boolean) valueState.getValue()).booleanValue();
              boolean changedInstance8 = composer8.changedInstance(viewModel);
              Object object8 = composer8.rememberedValue();
              if (changedInstance8 || object8 == uninitialized) {
                object8 = new JobSettingRef(1, viewModel, SettingsViewModel.class, "setChannelLogosEnabled", "setChannelLogosEnabled(Z)Lkotlinx/coroutines/Job;", 8, 7);
                composer8.updateRememberedValue(object8);
              }
              SettingsWidgets.SelectionList(stringResource10, listOf4, Boolean.valueOf(zBooleanValue4), new OptionLabeler(8), (Function1) object8, stringResource11, composer8, 48, 0);
            } else {
              composer8.skipToGroupEnd();
            }
            return unit;
          }
        case 9: {
            ItemScope scope9 = (ItemScope) obj;
            UiComposer composer9 = (UiComposer) obj2;
            int i9 = ((Integer) obj3).intValue();
            scope9.getClass();
            if (composer9.shouldRender(i9 & 1, (i9 & 17) != 16)) {
              Set set2 = (Set) valueState.getValue();
              // Uses the same caching rule as row 1, for the scripts widget.
              boolean changedInstance9 = composer9.changedInstance(viewModel) | composer9.changed(valueState);
              Object object9 = composer9.rememberedValue();
              if (changedInstance9 || object9 == uninitialized) {
                object9 = new SetEntryToggle(viewModel, valueState, 0);
                composer9.updateRememberedValue(object9);
              }
              // ScriptsSettings receives the whole set and the toggle; no other row uses this
              // widget.
              SettingsWidgets.ScriptsSettings(set2, (Function1) object9, composer9, 0);
            } else {
              composer9.skipToGroupEnd();
            }
            return unit;
          }
        case 10: {
            ItemScope scope10 = (ItemScope) obj;
            UiComposer composer10 = (UiComposer) obj2;
            int i10 = ((Integer) obj3).intValue();
            scope10.getClass();
            if (composer10.shouldRender(i10 & 1, (i10 & 17) != 16)) {
              String stringResource12 = CommonUtils.getStringResource(R.string.tv_settings_scripts_show_all, composer10);
              // The hidden count is the size of the Set in valueState, passed as the only format
              // argument, so a set of 3 entries formats with 3.
              String formattedStringResource = CommonUtils.getFormattedStringResource(R.string.tv_settings_scripts_hidden_count, new Object[] { ((Set) valueState.getValue()).size() }, composer10);
              String stringResource13 = CommonUtils.getStringResource(R.string.tv_settings_scripts_show_all_action, composer10);
              boolean changedInstance10 = composer10.changedInstance(viewModel);
              Object object10 = composer10.rememberedValue();
              if (changedInstance10 || object10 == uninitialized) {
                // This is a zero-argument action stored as the Function0 passed below. The other rows
                // store one-argument setters.
                JobActionRef function = new JobActionRef(0, viewModel, SettingsViewModel.class, "showEveryScript", "showEveryScript()Lkotlinx/coroutines/Job;", 8, 1);
                // The new reference is stored and then assigned, so this render uses the same
                // instance the slot now holds.
                composer10.updateRememberedValue(function);
                object10 = function;
              }
              // The header gets a title, the count text, an action label and the action, but no
              // option list.
              SettingsWidgets.SettingsSectionHeader(stringResource12, formattedStringResource, stringResource13, (Function0) object10, composer10, 0);
            } else {
              composer10.skipToGroupEnd();
            }
            return unit;
          }
        default: {
            ItemScope scope11 = (ItemScope) obj;
            UiComposer composer11 = (UiComposer) obj2;
            int i11 = ((Integer) obj3).intValue();
            scope11.getClass();
            if (composer11.shouldRender(i11 & 1, (i11 & 17) != 16)) {
              String stringResource14 = CommonUtils.getStringResource(R.string.tv_settings_category_kind, composer11);
              // Category kinds are always offered in the fixed order LIVE, VOD, SERIES.
              List listOf5 = LongComparison.listOf(new MediaKind[] { MediaKind.LIVE, MediaKind.VOD, MediaKind.SERIES });
              // The MediaKind in valueState is passed as the current choice unchanged, even if it
              // is not one of the three listed kinds.
              MediaKind mediaKind = (MediaKind) valueState.getValue();
              OptionLabeler labeler4 = new OptionLabeler(7);
              boolean changedInstance11 = composer11.changedInstance(viewModel);
              Object object11 = composer11.rememberedValue();
              if (changedInstance11 || object11 == uninitialized) {
                // Unlike the setter rows, this is a SelectionRef. Its descriptor ends in V, for a
                // method with no result, and its sixth argument is 0 instead of 8.
                object11 = new SelectionRef(1, viewModel, SettingsViewModel.class, "selectCategoryKind", "selectCategoryKind(Ldev/zalvolio/core/model/MediaKind;)V", 0, 9);
                composer11.updateRememberedValue(object11);
              }
              SettingsWidgets.SelectionList(stringResource14, listOf5, mediaKind, labeler4, (Function1) (ReferenceFunction) object11, null, composer11, 48, 32);
            } else {
              composer11.skipToGroupEnd();
            }
            return unit;
          }
      }
  }
}
