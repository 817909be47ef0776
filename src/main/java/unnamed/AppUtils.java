/*
 * Gathers unrelated static helpers and one settings UI builder. updateSettingsSection renders an
 * update row from an UpdateViewModel's state, choosing a status string and an action button for
 * each UpdateState subtype. Other helpers slice text around a selection, query semantics nodes,
 * search the view tree for a ViewModelOwner, look up saved bundles, rank labels and build file
 * URIs. A bit-stream group decodes escape-coded integers and skips speaker layout and config
 * fields. The three abstract methods leave I/O error handling and byte/string conversion to
 * subclasses.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import dev.zalvolio.tv.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public abstract class AppUtils {
    public static final float ICON_SIZE = 24.0f;
    public static TextStyling textStyleLarge;
    public static TextStyling textStyleMedium;
    public static TextStyling textStyleSmall;

    /**
     * Draws the update settings row: a 400-wide column with a label and a status line, a 40-wide
     * spacer, then an action button chosen from the current update state. Bit 1 of changed means vm was
     * passed in.
     */
    public static final void updateSettingsSection(UpdateViewModel vm, UiComposer composer, int changed) {
        // Opens a restart group so this function can be re-run on its own; endRestartGroup at the
        // bottom closes it and attaches the re-run lambda.
        composer.startRestartGroup(-160786405);
        // Bit 2 is forced on, so the (dirty & 3) != 2 test passed to shouldExecute is true only
        // when bit 1 is also set.
        int dirty = changed | 2;
        UpdateViewModel viewModel;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.startDefaults();
            // The caller's vm is kept only when it was passed and the composer reports that
            // defaults are still valid. Otherwise the model is resolved from the nearest owner's
            // store within the current DI scope.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                viewModel = vm;
            } else {
                ViewModelOwner owner = LocalViewModelOwner.current(composer);
                if (owner == null) {
                    // Without an owner no model can be resolved, so the function stops before any
                    // node is emitted.
                    Failures.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ExtrasBundle creationExtras = ViewModelExtras.defaultExtras(owner);
                DiScope diScope = ScopeLocals.currentScope(composer);
                viewModel = (UpdateViewModel) ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(UpdateViewModel.class),
                        ((ViewModelOwnerImpl) owner).getStore(), null, creationExtras, diScope, null);
            }
            composer.endDefaults();
            // The state is collected once here and read twice below: once for the status text and
            // once to choose the button.
            StateValue uiState = FlowStates.collectAsState(viewModel.state, composer);
            Context context = (Context) composer.consume(AndroidLocals.localContext);
            BaseModifier modifier = BaseModifier.EMPTY;
            UiModifier rowModifier = Paddings.symmetric(Sizes.fillWidth(modifier, 1.0F), 0.0F, 10.0F, 1);
            VerticalAlign rowAlignment = Alignments.vertical;
            RowPolicy rowPolicy = RowPolicies.create(Arrangements.horizontal, rowAlignment, composer, 48);
            int hashCode = Long.hashCode(composer.keyHash);
            LocalsMap locals = composer.currentLocals();
            UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            NodeConstructor factory = UiNodeSetters.factory;
            // The existing node is reused on recomposition, and a new one is created only while
            // inserting. The setters that follow then push the policy, locals, key hash and
            // modifier onto it in that order.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = UiNodeSetters.setPolicy;
            Updaters.set(setPolicy, composer, rowPolicy);
            NodeSetter setLocals = UiNodeSetters.setLocals;
            Updaters.set(setLocals, composer, locals);
            Integer integer = hashCode;
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            Updaters.set(setKeyHash, composer, integer);
            NodeKeyApplier keyApplier = UiNodeSetters.keyApplier;
            Updaters.apply(composer, keyApplier);
            NodeSetter setModifier = UiNodeSetters.setModifier;
            Updaters.set(setModifier, composer, rowMaterialized);
            // This column is fixed at 400 wide and holds the label and the status line. It is
            // closed by the end(true) after the status text.
            UiModifier columnModifier = Sizes.width(modifier, 400.0F);
            ColumnPolicy columnPolicy = ColumnPolicies.create(Arrangements.vertical, Alignments.horizontal, composer, 0);
            int hashCode1 = Long.hashCode(composer.keyHash);
            LocalsMap locals1 = composer.currentLocals();
            UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(setPolicy, composer, columnPolicy);
            Updaters.set(setLocals, composer, locals1);
            Helpers.applyKeyHash(hashCode1, composer, setKeyHash, composer, keyApplier);
            Updaters.set(setModifier, composer, columnMaterialized);
            // The label is drawn in the foreground colour as 17 sp text on a 22 sp line.
            String label = StringResources.get(R.string.tv_settings_update_label, composer);
            long textColor = Colors.foreground;
            Texts.show(label, null, textColor, Units.sp(17), null, null, 0L, null, Units.sp(22), 0, false, 0, 0, null,
                    composer, 24960, 48, 260074);
            // Each state branch below uses its own group key, so switching states replaces the
            // group instead of reusing slots from another branch.
            UpdateState updateState = (UpdateState) uiState.getValue();
            int groupKey;
            int resId;
            String stringResource;
            if (updateState instanceof UpdateIdle) {
                groupKey = -21523511;
                resId = R.string.tv_settings_update_idle;
                // Plain states fetch their string through stringInGroup with a fixed key. States
                // that need format arguments open and close their replace group inline instead.
                stringResource = GroupStrings.stringInGroup(composer, groupKey, resId, composer, false);
            } else if (updateState instanceof UpdateChecking) {
                groupKey = -21520883;
                resId = R.string.tv_settings_update_checking;
                stringResource = GroupStrings.stringInGroup(composer, groupKey, resId, composer, false);
            } else if (!(updateState instanceof UpdateCurrent)) {
                if (updateState instanceof UpdateAvailable) {
                    composer.startReplaceGroup(-21515369);
                    stringResource = StringResources.format(R.string.tv_settings_update_available,
                            new Object[]{((UpdateAvailable) updateState).version}, composer);
                    composer.end(false);
                } else if (updateState instanceof UpdateDownloading) {
                    composer.startReplaceGroup(-21512199);
                    stringResource = StringResources.format(R.string.tv_settings_update_downloading,
                            new Object[]{((UpdateDownloading) updateState).progress}, composer);
                    composer.end(false);
                } else if (updateState instanceof UpdateReady) {
                    composer.startReplaceGroup(-21509154);
                    Object[] formatArgs = new Object[2];
                    UpdateReady ready = (UpdateReady) updateState;
                    formatArgs[0] = ready.version;
                    formatArgs[1] = ready.file.getName();
                    stringResource = StringResources.format(R.string.tv_settings_update_ready, formatArgs, composer);
                    composer.end(false);
                } else {
                    // A subtype not handled above closes the group it opened and is then reported
                    // through Exhaustive.fail.
                    if (!(updateState instanceof UpdateFailed)) {
                        composer.startReplaceGroup(-21524309);
                        composer.end(false);
                        Exhaustive.fail();
                        return;
                    }
                    composer.startReplaceGroup(-21505959);
                    int failureResId;
                    // The reason's ordinals 0 to 6 each map to a message. Any other ordinal ends
                    // the function through Exhaustive.fail.
                    switch (((UpdateFailed) updateState).reason.ordinal()) {
                        case 0:
                            failureResId = R.string.tv_settings_update_offline;
                            break;
                        case 1:
                            failureResId = R.string.tv_settings_update_unreachable;
                            break;
                        case 2:
                            failureResId = R.string.tv_settings_update_no_asset;
                            break;
                        case 3:
                            failureResId = R.string.tv_settings_update_malformed;
                            break;
                        case 4:
                            failureResId = R.string.tv_settings_update_checksum;
                            break;
                        case 5:
                            failureResId = R.string.tv_settings_update_no_checksum;
                            break;
                        case 6:
                            failureResId = R.string.tv_settings_update_installer_refused;
                            break;
                        default:
                            Exhaustive.fail();
                            return;
                    }
                    stringResource = StringResources.get(failureResId, composer);
                    composer.end(false);
                }
            } else {
                groupKey = -21518132;
                resId = R.string.tv_settings_update_current;
                stringResource = GroupStrings.stringInGroup(composer, groupKey, resId, composer, false);
            }
            // The status line uses the label colour at 55 percent alpha, as 13 sp text on an 18 sp
            // line.
            long dimmedColor = Colors.withAlpha(0.55F, textColor);
            long fontSize = Units.sp(13);
            long lineHeight = Units.sp(18);
            Texts.show(stringResource, Paddings.sides(modifier, 0.0F, 3.0F, 0.0F, 0.0F, 13), dimmedColor, fontSize, null,
                    null, 0L, null, lineHeight, 0, false, 0, 0, null, composer, 25008, 48, 260072);
            // Closes the column; the spacer and the button that follow sit directly in the row.
            composer.end(true);
            TvWidgets.spacer(composer, Sizes.width(modifier, 40.0F));
            UpdateState updateState2 = (UpdateState) uiState.getValue();
            // Download is shown when an update is available, Install when one is ready, and Check
            // otherwise. No button is shown while a check or download is running.
            if (!(updateState2 instanceof UpdateChecking) && !(updateState2 instanceof UpdateDownloading)) {
                boolean available = updateState2 instanceof UpdateAvailable;
                Sentinel empty = RememberSlots.EMPTY;
                if (available) {
                    composer.startReplaceGroup(1913418764);
                    String stringResource2 = StringResources.get(R.string.tv_settings_update_download, composer);
                    // The bound download reference is rebuilt only when the view model instance
                    // changes or nothing is stored yet, so recomposition does not allocate a new
                    // handler.
                    boolean h = composer.changedInstance(viewModel);
                    Object remembered = composer.rememberedValue();
                    if (h || remembered == empty) {
                        FunctionRefLambda downloadRef = new FunctionRefLambda(0, viewModel, UpdateViewModel.class,
                                "download", "download()V", 0, 26);
                        composer.updateRememberedValue(downloadRef);
                        remembered = downloadRef;
                    }
                    TvWidgets.button(stringResource2, true, (Action) (ActionRef) remembered, null, 0.0F, 0.0F, composer,
                            48, 56);
                    composer.end(false);
                } else if (updateState2 instanceof UpdateReady) {
                    composer.startReplaceGroup(1913425995);
                    String stringResource3 = StringResources.get(R.string.tv_settings_update_install, composer);
                    // The install action captures the context, the view model and the state
                    // holder, so a change in any of the three rebuilds it.
                    boolean f = composer.changed(uiState) | composer.changedInstance(context)
                            | composer.changedInstance(viewModel);
                    Object remembered = composer.rememberedValue();
                    if (f || remembered == empty) {
                        remembered = new InstallUpdateAction(context, viewModel, uiState, 17);
                        composer.updateRememberedValue(remembered);
                    }
                    TvWidgets.button(stringResource3, true, (Action) remembered, null, 0.0F, 0.0F, composer, 48, 56);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1913437415);
                    String stringResource4 = StringResources.get(R.string.tv_settings_update_check, composer);
                    boolean h = composer.changedInstance(viewModel);
                    Object remembered = composer.rememberedValue();
                    // As with download, the check reference is reused across recompositions as
                    // long as the same view model instance is passed.
                    if (h || remembered == empty) {
                        FunctionRefLambda checkRef = new FunctionRefLambda(0, viewModel, UpdateViewModel.class,
                                "check", "check()V", 0, 27);
                        composer.updateRememberedValue(checkRef);
                        remembered = checkRef;
                    }
                    TvWidgets.button(stringResource4, false, (Action) (ActionRef) remembered, null, 0.0F, 0.0F,
                            composer, 48, 56);
                    composer.end(false);
                }
            } else {
                // This empty group gives the no-button case its own key, keeping the slot layout
                // separate from the three button branches.
                composer.startReplaceGroup(1913417051);
                composer.end(false);
            }
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            viewModel = vm;
        }
        // endRestartGroup may return null. When it returns a scope, the stored lambda re-invokes
        // this function with the resolved view model and the original changed bits.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new UpdateLambda(viewModel, changed, 2);
        }
    }

    /**
     * Throws NullPointerException carrying message when value is null; otherwise it has no effect.
     */
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    // 1.0 for equal values, falling linearly to 0.0 once they are `range` apart; 0.0 if either is missing
    public static double closeness(Double value, Double other, double range) {
        // Example: value 3, other 5 and range 10 give 1 - 2/10 = 0.8. Values 12 apart with range
        // 10 give -0.2, which is clamped to 0.
        if (value != null && other != null) {
            return Guards.clamp(1.0 - Math.abs(value.doubleValue() - other.doubleValue()) / range, 0.0, 1.0);
        }
        return 0.0;
    }

    /**
     * Walks from view up through its parents and returns the first ViewModelOwner stored under the
     * view_tree_view_model_store_owner tag. It returns null once a parent is not a View and no
     * owner has been found.
     */
    public static final ViewModelOwner findViewModelOwner(View view) {
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
            ViewModelOwner owner;
            if (tag instanceof ViewModelOwner) {
                owner = (ViewModelOwner) tag;
            } else {
                owner = null;
            }
            if (owner != null) {
                return owner;
            }
            ViewParent parent = Views.parent(view);
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return null;
    }

    /**
     * Returns the nested Bundle stored under key. When none is found, Failures.failLookup receives
     * a message that embeds the key.
     */
    public static final Bundle requireSavedBundle(String key, Bundle bundle) {
        Bundle saved = bundle.getBundle(key);
        if (saved != null) {
            return saved;
        }
        Failures.failLookup(Helpers.join3("No valid saved state was found for the key '", key,
                "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly."));
        return null;
    }

    /**
     * Slices from Ranges.min to Ranges.max of the packed selection, the same bounds the two
     * neighbouring helpers start from.
     */
    public static final RichText getSelectedText(TextValue value) {
        RichText text = value.text;
        long selection = value.selection;
        return text.subSequence(Ranges.min(selection), Ranges.max(selection));
    }

    /**
     * Returns up to count characters after the selection end, cut at the text end. Example: length 10,
     * end 7, count 5 gives 7..10.
     */
    public static final RichText getTextAfterSelection(TextValue value, int count) {
        RichText text = value.text;
        long selection = value.selection;
        int end = Ranges.max(selection);
        // Overflow example: end 5 and count Integer.MAX_VALUE make limit wrap negative. Both XOR
        // terms are then negative, so the text length is used as the end instead.
        int limit = end + count;
        // on int overflow the end is clamped to the text length
        return text.subSequence(end,
                Math.min(((count ^ limit) & (end ^ limit)) < 0 ? text.content.length() : limit, text.content.length()));
    }

    /**
     * Returns up to count characters before the selection start, cut at 0. Example: start 3, count 5 gives
     * 0..3.
     */
    public static final RichText getTextBeforeSelection(TextValue value, int count) {
        RichText text = value.text;
        long selection = value.selection;
        int start = Ranges.min(selection);
        // Overflow example: start 3 and count Integer.MIN_VALUE make limit wrap negative. Both XOR
        // terms are then negative, so 0 is used as the start.
        int limit = start - count;
        // on int overflow the start is clamped to 0
        return text.subSequence(Math.max(0, ((start ^ limit) & (count ^ start)) < 0 ? 0 : limit), Ranges.min(selection));
    }

    /**
     * Asks the node's text-layout semantic action to fill an empty list and returns the list's
     * first element only when the action returns true. It returns null when the node has no such
     * action or the action reports false.
     */
    public static final LayoutResult getTextLayoutResult(UiSemanticsNode node) {
        ArrayList list = new ArrayList<>();
        SemKey key = SemanticActions.getTextLayout;
        Object value = node.config.getOrNull(key);
        ActionEntry entry = (ActionEntry) (value == null ? null : value);
        if (entry != null) {
            Function1 action = (Function1) entry.action;
            if (action != null && (Boolean) action.invoke(list)) {
                return (LayoutResult) list.get(0);
            }
        }
        return null;
    }

    /**
     * Sorts with the comparator from ComparatorLambda(25), drops items whose label is null, and
     * keeps at most the first five remaining labels. Items with a null label therefore never count
     * toward the five.
     */
    public static final List topLabels(List list) {
        Iterable iterable = Lists.sorted(list, new ComparatorLambda(25));
        ArrayList labels = new ArrayList<>();
        for (LabeledItem item : (Iterable<LabeledItem>) iterable) {
            String label = item.label;
            if (label != null) {
                labels.add(label);
            }
        }
        return Lists.take(labels, 5);
    }

    // reads an escape-coded value: each all-ones field is followed by a wider extension field
    public static int readEscapedInt(BitReader reader, int bits1, int bits2, int bits3) {
        // Each width is capped at 31, so 1 << bits stays a positive int.
        Guards.check(Math.max(Math.max(bits1, bits2), bits3) <= 31);
        int maxValue1 = (1 << bits1) - 1;
        int maxValue2 = (1 << bits2) - 1;
        MixedOps.addChecked(MixedOps.addChecked(maxValue1, maxValue2), 1 << bits3);
        // Returns -1 whenever a field needs more bits than the reader has left. In skipLayoutInfo
        // the +1 turns that -1 into a speaker count of 0.
        if (reader.bitsLeft() >= bits1) {
            // Example with widths 5, 8 and 16: a first field of 10 returns 10. A first field of 31
            // reads 8 more bits; a second field of 4 returns 35. Fields of 31 and 255 add a 16-bit
            // field to 286.
            int value = reader.readBits(bits1);
            if (value == maxValue1) {
                if (reader.bitsLeft() < bits2) {
                    return -1;
                }
                int valueAdd = reader.readBits(bits2);
                value += valueAdd;
                if (valueAdd == maxValue2) {
                    if (reader.bitsLeft() < bits3) {
                        return -1;
                    }
                    return reader.readBits(bits3) + value;
                }
            }
            return value;
        }
        return -1;
    }

    /**
     * Linear scan; returns the holder of the first node with the given id, or null.
     */
    public static final EmbeddedViewHolder findHolder(EmbeddedViewsHost host, int id) {
        // The do-while leaves o null when the map runs out and breaks before the key cast is
        // attempted.
        Iterator iterator = ((Iterable) host.getLayoutNodeToHolder().entrySet()).iterator();
        Object o;
        do {
            if (!iterator.hasNext()) {
                o = null;
                break;
            }
            o = iterator.next();
        } while (((LayoutNodeRef) ((Map.Entry) o).getKey()).id != id);
        Map.Entry entry = (Map.Entry) o;
        if (entry != null) {
            return (EmbeddedViewHolder) entry.getValue();
        }
        return null;
    }

    /**
     * Skips a fixed 3-bit field and an 8-bit field, then reads both flag bits before either
     * optional field. The stream must therefore place the two flags ahead of the 5-bit and 6-bit
     * fields.
     */
    public static void skipConfigFields(BitReader reader) {
        reader.skipBits(3);
        reader.skipBits(8);
        boolean f = reader.readBit();
        boolean f1 = reader.readBit();
        if (f) {
            reader.skipBits(5);
        }
        if (f1) {
            reader.skipBits(6);
        }
    }

    public static void skipLayoutInfo(BitReader reader) {
        // The 2-bit layout type selects what follows: a 6-bit field for type 0, seven bits per
        // speaker for type 1, a per-speaker description for type 2, and only the escape-coded
        // speaker count for type 3.
        int layoutType = reader.readBits(2);
        int azimuthBits = 6;
        if (layoutType == 0) {
            reader.skipBits(6);
            return;
        }
        int elevationBits = 5;
        // The count is escape-coded with 5-, 8- and 16-bit fields and stored minus one, so a first
        // field of 0 means one speaker.
        int speakerCount = readEscapedInt(reader, 5, 8, 16) + 1;
        if (layoutType == 1) {
            reader.skipBits(speakerCount * 7);
            return;
        }
        if (layoutType == 2) {
            // One flag sets the widths for every speaker. When set, the multiplier is 1 with a
            // 7-bit elevation and an 8-bit azimuth; when clear, the multiplier is 5 with the 5-bit
            // and 6-bit defaults.
            boolean precise = reader.readBit();
            int precisionDegrees;
            if (precise) {
                precisionDegrees = 1;
            } else {
                precisionDegrees = 5;
            }
            if (precise) {
                elevationBits = 7;
            }
            if (precise) {
                azimuthBits = 8;
            }
            for (int index = 0; index < speakerCount; index++) {
                int azimuth;
                // A set first bit means the speaker is given as a single 7-bit field, and its
                // azimuth counts as 0 for the checks below.
                if (reader.readBit()) {
                    reader.skipBits(7);
                    azimuth = 0;
                } else {
                    // The width-elevationBits field is read only when the 2-bit field equals 3; the
                    // short-circuit order decides which bits are consumed.
                    if (reader.readBits(2) == 3 && reader.readBits(elevationBits) * precisionDegrees != 0) {
                        reader.skipBit();
                    }
                    // Example: with the multiplier at 5, a 6-bit value of 36 gives azimuth 180, so
                    // the extra bit below is not read.
                    azimuth = reader.readBits(azimuthBits) * precisionDegrees;
                    if (azimuth != 0 && azimuth != 180) {
                        reader.skipBit();
                    }
                    reader.skipBit();
                }
                // When the azimuth is neither 0 nor 180 and this bit is set, index advances an
                // extra step, so the current entry also covers the next speaker.
                if (azimuth != 0 && azimuth != 180 && reader.readBit()) {
                    index++;
                }
            }
        }
    }

    /**
     * Maps role codes to Android widget class names. Codes 2 and 4, and any value outside 0 to 7,
     * return null.
     */
    public static final String roleToClassName(int role) {
        if (role == 0) {
            return "android.widget.Button";
        }
        if (role == 1) {
            return "android.widget.CheckBox";
        }
        if (role == 3) {
            return "android.widget.RadioButton";
        }
        if (role == 5) {
            return "android.widget.ImageView";
        }
        if (role == 6) {
            return "android.widget.Spinner";
        }
        if (role == 7) {
            return "android.widget.NumberPicker";
        }
        return null;
    }

    public static final String toFileUri(File file) {
        return Helpers.join("file://", file.getAbsolutePath());
    }

    public abstract void handleIoException(IOException exception);

    public abstract String decode(byte[] bytes, int offset, int length) throws DecodeException;

    public abstract int encode(String text, byte[] out, int offset, int length);
}
