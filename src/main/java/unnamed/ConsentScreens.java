/*
 * Builds the consent flow as composable functions. ConsentScreen keeps the current step in
 * remembered state and draws one page per step ordinal: two ConsentPage pages, then
 * PlaylistConsent, then TmdbConsentScreen, whose continue button calls onDismiss. ConsentPage and
 * ConsentCard are shared layouts, and SectionTitle and LoadingSources are small pieces. Each
 * function opens a restart group, decides from change bits whether its body runs or is skipped,
 * and registers a restart block that calls it again with the same arguments. Remembered values are
 * read slot by slot, so remember calls and branch groups must keep their order.
 */
package unnamed;

import dev.zalvolio.tv.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;

public abstract class ConsentScreens {

    /**
     * This is the content colour at 0.8 alpha, used for body text, card titles and the loading
     * label. The 0.5 variant below is used only for ConsentPage's explanation.
     */
    public static final long highAlphaColor = ColorValues.withAlpha(0.8f, ColorValues.content);
    public static final long mediumAlphaColor = ColorValues.withAlpha(0.5f, ColorValues.content);

    /**
     * Draws title as 30sp text in the content colour with the title weight. Bits 1-2 of $dirty
     * describe title: unless the caller already set them, 4 means changed and 2 means unchanged.
     * The body is skipped only when ($dirty & 3) == 2, that is, title unchanged and bit 0 clear.
     * For example, $dirty 4 masks to 0, so the text is drawn again.
     */
    public static final void SectionTitle(String title, UiComposer $composer, int $changed) {
        $composer.startRestartGroup(-2084818380);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.changed(title) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            // ($dirty & 14) passes title's change bits through as they are, since title is also
            // Text's first argument.
            TextComponents.Text(title, null, ColorValues.content, ComposeUtils.sp(30), FontWeights.title, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, ($dirty & 14) | 0x186180, 0, 262058);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the caller's original $changed, not $dirty, so a scoped
            // recomposition repeats the same change checks.
            scope.block = new SectionTitleRestartLambda($changed, 2, title);
        }
    }

    /**
     * Emits an inline row with a circular progress indicator followed by the working label, which
     * is padded 16 away from it. With no parameters, $changed serves only as a force flag: the
     * second shouldExecute argument is true only for a nonzero value, and PlaylistConsent passes
     * 0.
     */
    public static final void LoadingSources(int $changed, UiComposer $composer) {
        $composer.startRestartGroup(-1971034935);
        if ($composer.shouldExecute($changed & 1, $changed != 0)) {
            RowAlignment alignment = Alignments.loadingRowAlignment;
            RowMeasurePolicy rowMeasurePolicy = RowPolicies.create(Arrangements.standard, alignment, $composer, 48);
            // The composer's long compound key is folded into an int before being set on the node.
            int currentCompositeKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValuesMap localMap = $composer.currentLocalMap();
            EmptyModifier $this$Row = EmptyModifier.INSTANCE;
            UiModifier materialized = ModifierSupport.materialize($composer, $this$Row);
            NodeConstructor constructor = UiNodeSetters.constructor;
            // This is the node pattern shared by the inline layouts here. On first insertion a
            // node is created, otherwise the existing one is reused. Then the measure policy,
            // locals, key hash, init and modifier are pushed. The matching end(true) closes the
            // node, so everything emitted in between becomes a child of the row.
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(UiNodeSetters.setMeasurePolicy, $composer, rowMeasurePolicy);
            NodeUpdater.set(UiNodeSetters.setLocalMap, $composer, localMap);
            Integer hash = currentCompositeKeyHash;
            NodeUpdater.set(UiNodeSetters.setCompositeKeyHash, $composer, hash);
            NodeUpdater.init($composer, UiNodeSetters.nodeInit);
            NodeUpdater.set(UiNodeSetters.setModifier, $composer, materialized);
            ProgressIndicators.Circular(null, ColorValues.content, 0.0f, 0L, 0, 0.0f, $composer, 48);
            String text = StringResources.get(R.string.tv_sources_working, $composer);
            long fontSize = ComposeUtils.sp(17);
            TextComponents.Text(text, Paddings.padding($this$Row, 16.0f, 0.0f, 0.0f, 0.0f, 14), highAlphaColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 25008, 0, 262120);
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // The restart block is built from $changed alone, because there are no arguments to
            // replay.
            scope.block = new ServiceFactory($changed, 13);
        }
    }

    /**
     * Metadata-key step. It collects the model's tmdbKey and settings flows as state and shows a
     * title, explanation text, a link line and the key editor. It ends with a continue button that
     * calls onContinue and carries the remembered focus handle. $dirty uses bits 1-3 for
     * onContinue and 4-6 for model, and bit 64 of $changed selects instance comparison for model.
     * The body is skipped only when ($dirty & 19) == 18: both arguments unchanged (2 + 16) and bit
     * 0 clear.
     */
    public static final void TmdbConsentScreen(final Function0 onContinue, final SettingsViewModel model, UiComposer $composer, final int $changed) {
        $composer.startRestartGroup(-2069594912);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = $changed | ($composer.changedInstance(onContinue) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= (($changed & 64) == 0 ? $composer.changed(model) : $composer.changedInstance(model)) ? 32 : 16;
        }
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            // Reading these states here makes the function recompose when either flow emits.
            ObservedState apiKeyState = DynamicValue.collectAsState(model.tmdbKey, $composer);
            ObservedState settingsState = DynamicValue.collectAsState(model.settings, $composer);
            Object obj = $composer.rememberedValue();
            EmptyMarker empty = RememberSentinel.EMPTY;
            // The focus handle is reused from its slot once stored; FocusHandles.remember supplies
            // it on the first pass.
            FocusHandle focusRequester = (FocusHandle) (obj == empty ? FocusHandles.remember($composer) : obj);
            Object focusTask = $composer.rememberedValue();
            if (focusTask == empty) {
                focusTask = new FocusRequestTask(focusRequester, null, 0);
                $composer.updateRememberedValue(focusTask);
            }
            // The key is the constant Unit, so it never changes between recompositions and never
            // causes a relaunch; the task itself is created only once.
            Effects.launchOnKey((Function2) focusTask, $composer, Unit.INSTANCE);
            SectionTitle(StringResources.get(R.string.tv_consent_metadata_title, $composer), $composer, 0);
            String body = StringResources.get(R.string.tv_consent_metadata_body, $composer);
            long fontSize = ComposeUtils.sp(17);
            long lineHeight = ComposeUtils.sp(26);
            EmptyModifier $this$Column = EmptyModifier.INSTANCE;
            TextComponents.Text(body, Sizing.width($this$Column, 720.0f), highAlphaColor, fontSize, null, null, 0L, null, lineHeight, 0, false, 0, 0, null, $composer, 25008, 48, 260072);
            long linkColor = ColorValues.content;
            long linkSize = ComposeUtils.sp(17);
            // This is plain text, not a clickable element. The flags are 6 higher than for the
            // body text (25014 vs 25008), which marks the constant first argument.
            TextComponents.Text("https://www.themoviedb.org/settings/api", Sizing.width($this$Column, 720.0f), linkColor, linkSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 25014, 0, 262120);
            ConsentWidgets.Spacer($composer, Sizing.height($this$Column, 6.0f));
            String apiKey = (String) apiKeyState.getValue();
            AppSettings settings = (AppSettings) settingsState.getValue();
            // modelBits isolates model's bits with mask 112 (bits 4-6), and 32 means the caller
            // reported model changed. With bit 64 set, the instance is checked again. In either
            // case the bound saveTmdbKey reference is rebuilt so that it targets the current
            // model.
            int modelBits = $dirty & 112;
            boolean invalid = modelBits == 32 || (($dirty & 64) != 0 && $composer.changedInstance(model));
            Object saveKey = $composer.rememberedValue();
            if (invalid || saveKey == empty) {
                OneArgFunctionRef saveRef = new OneArgFunctionRef(1, model, SettingsViewModel.class, "saveTmdbKey", "saveTmdbKey(Ljava/lang/String;)Lkotlinx/coroutines/Job;", 8, 3);
                $composer.updateRememberedValue(saveRef);
                saveKey = saveRef;
            }
            Function1 onSave = (Function1) saveKey;
            // The same check is repeated for the next slot, so clearTmdbKey is rebound under the
            // same condition.
            boolean invalid2 = modelBits == 32 || (($dirty & 64) != 0 && $composer.changedInstance(model));
            Object clearKey = $composer.rememberedValue();
            if (invalid2 || clearKey == empty) {
                clearKey = new NoArgFunctionRef(0, model, SettingsViewModel.class, "clearTmdbKey", "clearTmdbKey()Lkotlinx/coroutines/Job;", 8, 0);
                $composer.updateRememberedValue(clearKey);
            }
            // Passing $changed 0 leaves TmdbSettings to check every argument itself.
            SettingsWidgets.TmdbSettings(apiKey, settings, onSave, (Function0) clearKey, $composer, 0);
            String currentKey = (String) apiKeyState.getValue();
            // A stored key lets the user start directly; otherwise the step can be skipped.
            String buttonLabel = StringResources.get((currentKey != null && !TextChecks.isBlank(currentKey)) ? R.string.tv_consent_start : R.string.tv_consent_metadata_skip, $composer);
            // (($dirty << 6) & 896) moves onContinue's bits from 1-3 to 7-9, the slot of Button's
            // third argument. The 48 marks the constant true in the second slot.
            ConsentWidgets.Button(buttonLabel, true, onContinue, FocusModifiers.focusRequester($this$Column, focusRequester), 0.0f, 0.0f, $composer, (($dirty << 6) & 896) | 48, 48);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope scope = $composer.endRestartGroup();
        if (scope != null) {
            // The restart block replays onContinue, model and the original $changed.
            scope.block = new PairRestartLambda(onContinue, model, $changed, 9);
        }
    }

    /**
     * Card layout: title text, a spacer, then a row holding a primary button labelled with body
     * and wired to onPrimary and primaryFocusRequester. A secondary button is added only when both
     * secondary and onSecondary are non-null. $default bits 16 and 32 mark those two as omitted;
     * their $dirty bits are then forced to 0x6000 and 0x30000 and the values become null. The body
     * is skipped only when ($dirty & 74899) == 74898, meaning all six arguments report unchanged
     * and bit 0 is clear.
     */
    public static final void ConsentCard(String title, String body, final Function0 onPrimary, final FocusHandle primaryFocusRequester, String secondary, Function0 onSecondary, UiComposer $composer, final int $changed, final int $default) {
        $composer.startRestartGroup(1238599708);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(title) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(body) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer.changedInstance(onPrimary) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty |= $composer.changed(primaryFocusRequester) ? 2048 : 1024;
        }
        boolean secondaryDefault = ($default & 16) != 0;
        if (secondaryDefault) {
            $dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            $dirty |= $composer.changed(secondary) ? 16384 : 8192;
        }
        boolean onSecondaryDefault = ($default & 32) != 0;
        if (onSecondaryDefault) {
            $dirty |= 0x30000;
        } else if (($changed & 0x30000) == 0) {
            $dirty |= $composer.changedInstance(onSecondary) ? 131072 : 65536;
        }
        if ($composer.shouldExecute($dirty & 1, ($dirty & 74899) != 74898)) {
            // Omitted arguments are replaced here, so the restart block captures null for them
            // together with the original $default.
            if (secondaryDefault) {
                secondary = null;
            }
            if (onSecondaryDefault) {
                onSecondary = null;
            }
            long fontSize = ComposeUtils.sp(17);
            EmptyModifier $this$ConsentCard = EmptyModifier.INSTANCE;
            // The title is drawn as 17sp body-style text rather than through SectionTitle, and
            // ($dirty & 14) forwards its change bits.
            TextComponents.Text(title, Sizing.width($this$ConsentCard, 720.0f), highAlphaColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, ($dirty & 14) | 0x61b0, 0, 262120);
            ConsentWidgets.Spacer($composer, Sizing.height($this$ConsentCard, 6.0f));
            RowMeasurePolicy rowMeasurePolicy = RowPolicies.create(new SpacedArrangement(12.0f, new ErrorLogger(11)), Alignments.buttonRowAlignment, $composer, 6);
            int currentCompositeKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValuesMap localMap = $composer.currentLocalMap();
            UiModifier materialized = ModifierSupport.materialize($composer, $this$ConsentCard);
            NodeConstructor constructor = UiNodeSetters.constructor;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(UiNodeSetters.setMeasurePolicy, $composer, rowMeasurePolicy);
            NodeUpdater.set(UiNodeSetters.setLocalMap, $composer, localMap);
            Integer hash = currentCompositeKeyHash;
            NodeUpdater.set(UiNodeSetters.setCompositeKeyHash, $composer, hash);
            NodeUpdater.init($composer, UiNodeSetters.nodeInit);
            NodeUpdater.set(UiNodeSetters.setModifier, $composer, materialized);
            // body is the primary button's label. ($dirty >> 3) & 126 shifts body's bits 4-6 and
            // onPrimary's bits 7-9 down to 1-3 and 4-6, Button's first two slots; for example,
            // body changed (32) becomes 4.
            CardButtons.Button(body, onPrimary, FocusModifiers.focusRequester(Sizing.width($this$ConsentCard, 260.0f), primaryFocusRequester), false, $composer, ($dirty >> 3) & 126, 8);
            // Both values are needed for a secondary button. Each branch opens a replace group
            // with its own key, so the button's presence or absence keeps a separate slot
            // structure.
            if (secondary != null && onSecondary != null) {
                $composer.startReplaceGroup(-2049995200);
                UiModifier secondaryModifier = Sizing.width($this$ConsentCard, 260.0f);
                // Shifting by 12 brings secondary's bits 13-15 to 1-3 and onSecondary's bits 16-18
                // to 4-6. The 0x180 marks the modifier argument.
                int secondaryBits = $dirty >> 12;
                CardButtons.Button(secondary, onSecondary, secondaryModifier, false, $composer, (secondaryBits & 14) | 0x180 | (secondaryBits & 112), 8);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-2049808766);
                $composer.end(false);
            }
            // Closes the row node opened above.
            $composer.end(true);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CardRestartLambda(title, body, onPrimary, primaryFocusRequester, secondary, onSecondary, $changed, $default, 1);
        }
    }

    /**
     * Playlist step. It observes model.sourceState and a remembered adding flag and shows one of
     * four views. While SourceLoading, it shows a loading row. For AddedChannels, a card with the
     * channel count and a start button calls onDone. For SourceFailed, an error card offers retry
     * plus a skip that calls onDone. Otherwise it shows either the add-source form (while adding
     * is true) or a row of Add and Skip buttons. Bit 8 of $changed chooses instance comparison for
     * model, and onDone uses bits 4-6.
     */
    public static final void PlaylistConsent(final PlaylistViewModel model, final Function0 onDone, UiComposer $composer, final int $changed) {
        $composer.startRestartGroup(1754649312);
        int $dirty0;
        if (($changed & 6) == 0) {
            $dirty0 = $changed | ((($changed & 8) == 0 ? $composer.changed(model) : $composer.changedInstance(model)) ? 4 : 2);
        } else {
            $dirty0 = $changed;
        }
        int $dirty = ($changed & 48) == 0 ? $dirty0 | ($composer.changedInstance(onDone) ? 32 : 16) : $dirty0;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 19) != 18)) {
            // Reading the state here makes this function recompose when the source state changes.
            ObservedState playlistState = DynamicValue.collectAsState(model.sourceState, $composer);
            Object addingValue = $composer.rememberedValue();
            EmptyMarker empty = RememberSentinel.EMPTY;
            // adding starts false and survives recomposition; the StateLambda callbacks below are
            // built around it.
            if (addingValue == empty) {
                addingValue = ComposeUtils.mutableStateOf(Boolean.FALSE);
                $composer.updateRememberedValue(addingValue);
            }
            final MutableValue addingSource = (MutableValue) addingValue;
            Object obj = $composer.rememberedValue();
            final FocusHandle addFocus = (FocusHandle) (obj == empty ? FocusHandles.remember($composer) : obj);
            Boolean adding = (Boolean) addingSource.getValue();
            SourceState currentState = (SourceState) playlistState.getValue();
            Object focusTask = $composer.rememberedValue();
            if (focusTask == empty) {
                focusTask = new FocusRequestTask(addFocus, null, 1);
                $composer.updateRememberedValue(focusTask);
            }
            // Both adding and the current state serve as keys, so the remembered focus task is
            // launched again whenever the form flag flips or the source state changes.
            Effects.launchOnKeys(adding, currentState, (Function2) focusTask, $composer);
            SectionTitle(StringResources.get(R.string.tv_consent_playlist_title, $composer), $composer, 0);
            String body = StringResources.get(R.string.tv_consent_playlist_body, $composer);
            long fontSize = ComposeUtils.sp(17);
            long lineHeight = ComposeUtils.sp(26);
            EmptyModifier $this$Column = EmptyModifier.INSTANCE;
            TextComponents.Text(body, Sizing.width($this$Column, 720.0f), highAlphaColor, fontSize, null, null, 0L, null, lineHeight, 0, false, 0, 0, null, $composer, 25008, 48, 260072);
            ConsentWidgets.Spacer($composer, Sizing.height($this$Column, 6.0f));
            // The state is read again to pick a branch, and each of the four branches opens a
            // replace group with its own key.
            SourceState state = (SourceState) playlistState.getValue();
            if (state instanceof SourceLoading) {
                $composer.startReplaceGroup(-1704125975);
                LoadingSources(0, $composer);
                $composer.end(false);
            } else if (state instanceof AddedChannels) {
                $composer.startReplaceGroup(-1704124269);
                // The channel count is formatted into the added-sources string. $default 48 (16 |
                // 32) leaves out the secondary button.
                String addedLabel = StringResources.format(R.string.tv_sources_added, new Object[]{((AddedChannels) state).channelCount}, $composer);
                String startLabel = StringResources.get(R.string.tv_consent_start, $composer);
                // (($dirty << 3) & 896) moves onDone's bits 4-6 into onPrimary's slot 7-9, and
                // 3072 marks the focus handle argument.
                ConsentCard(addedLabel, startLabel, onDone, addFocus, null, null, $composer, (($dirty << 3) & 896) | 3072, 48);
                $composer.end(false);
            } else if (state instanceof SourceFailed) {
                $composer.startReplaceGroup(-1704115089);
                String errorText = StringResources.get(R.string.tv_sources_failed, $composer);
                String retryText = StringResources.get(R.string.tv_consent_playlist_retry, $composer);
                // ($dirty & 14) == 4 means model reported changed. The retry lambda, built around
                // model and the adding flag, is then rebuilt so it uses the current model.
                boolean invalid = ($dirty & 14) == 4 || (($dirty & 8) != 0 && $composer.changedInstance(model));
                Object retry = $composer.rememberedValue();
                if (invalid || retry == empty) {
                    retry = new SourceRetryLambda(4, model, addingSource);
                    $composer.updateRememberedValue(retry);
                }
                // (($dirty << 12) & 458752) moves onDone's bits 4-6 to 16-18, the onSecondary
                // slot, so the skip button reuses onDone's change information.
                ConsentCard(errorText, retryText, (Function0) retry, addFocus, StringResources.get(R.string.tv_consent_playlist_skip, $composer), onDone, $composer, (($dirty << 12) & 458752) | 3072, 0);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-1704100154);
                // When adding is true the source form is shown; when false, the Add and Skip row
                // is shown.
                if ((Boolean) addingSource.getValue()) {
                    $composer.startReplaceGroup(-1287501839);
                    int modelBits = $dirty & 14;
                    boolean invalid = modelBits == 4 || (($dirty & 8) != 0 && $composer.changedInstance(model));
                    Object addM3u = $composer.rememberedValue();
                    if (invalid || addM3u == empty) {
                        // These references bind the current model's addM3uSource and
                        // addXtreamSource and, like the retry lambda, are rebuilt whenever model
                        // reports changed.
                        TwoArgFunctionRef m3uRef = new TwoArgFunctionRef(2, model, PlaylistViewModel.class, "addM3uSource", "addM3uSource(Ljava/lang/String;Ljava/lang/String;)Z", 0, 5);
                        $composer.updateRememberedValue(m3uRef);
                        addM3u = m3uRef;
                    }
                    Function2 onAddM3u = (Function2) addM3u;
                    boolean invalid2 = modelBits == 4 || (($dirty & 8) != 0 && $composer.changedInstance(model));
                    Object addXtream = $composer.rememberedValue();
                    if (invalid2 || addXtream == empty) {
                        addXtream = new FourArgFunctionRef(4, 0, PlaylistViewModel.class, model, "addXtreamSource", "addXtreamSource(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)Z");
                        $composer.updateRememberedValue(addXtream);
                    }
                    Function4 onAddXtream = (Function4) addXtream;
                    Object cancel = $composer.rememberedValue();
                    // The cancel lambda depends only on addingSource, whose remembered object is
                    // never replaced, so it is built once without an invalidation check.
                    if (cancel == empty) {
                        cancel = new StateLambda(addingSource, 15);
                        $composer.updateRememberedValue(cancel);
                    }
                    Function0 onCancel = (Function0) cancel;
                    int formDefaults = AddSourceForm.defaults;
                    // addFocus is handed to the form, so the same remembered handle serves the
                    // form here and the Add button in the other branch.
                    AddSourceForm.Content(addFocus, onAddM3u, onAddXtream, onCancel, Sizing.width($this$Column, 720.0f), StringResources.get(R.string.tv_consent_playlist_not_now, $composer), $composer, 3078, 0);
                    $composer.end(false);
                } else {
                    $composer.startReplaceGroup(-1287092639);
                    RowMeasurePolicy rowMeasurePolicy = RowPolicies.create(new SpacedArrangement(12.0f, new ErrorLogger(11)), Alignments.buttonRowAlignment, $composer, 6);
                    int currentCompositeKeyHash = Long.hashCode($composer.compoundKeyHash);
                    LocalValuesMap localMap = $composer.currentLocalMap();
                    UiModifier materialized = ModifierSupport.materialize($composer, $this$Column);
                    NodeConstructor constructor = UiNodeSetters.constructor;
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(constructor);
                    } else {
                        $composer.useNode();
                    }
                    NodeUpdater.set(UiNodeSetters.setMeasurePolicy, $composer, rowMeasurePolicy);
                    NodeUpdater.set(UiNodeSetters.setLocalMap, $composer, localMap);
                    Integer hash = currentCompositeKeyHash;
                    NodeUpdater.set(UiNodeSetters.setCompositeKeyHash, $composer, hash);
                    NodeUpdater.init($composer, UiNodeSetters.nodeInit);
                    NodeUpdater.set(UiNodeSetters.setModifier, $composer, materialized);
                    String addLabel = StringResources.get(R.string.tv_consent_playlist_add, $composer);
                    Object startAdding = $composer.rememberedValue();
                    if (startAdding == empty) {
                        startAdding = new StateLambda(addingSource, 16);
                        $composer.updateRememberedValue(startAdding);
                    }
                    // The Add button carries addFocus, and its lambda is built once around
                    // addingSource.
                    ConsentWidgets.Button(addLabel, true, (Function0) startAdding, FocusModifiers.focusRequester($this$Column, addFocus), 0.0f, 0.0f, $composer, 432, 48);
                    // The Skip button has no focus modifier; onDone's bits are moved into the
                    // callback slot as in the card branches.
                    ConsentWidgets.Button(StringResources.get(R.string.tv_consent_playlist_skip, $composer), false, onDone, null, 0.0f, 0.0f, $composer, (($dirty << 3) & 896) | 48, 56);
                    // end(true) closes the row node, then end(false) closes this branch's replace
                    // group.
                    $composer.end(true);
                    $composer.end(false);
                }
                $composer.end(false);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PairRestartLambda(model, onDone, $changed, 10);
        }
    }

    /**
     * Shared step page: section title, body text, an optional smaller explanation at medium alpha,
     * a spacer and one action button wired to onAction and a remembered focus handle. Unlike the
     * other functions here, it ORs fresh checks for title, body and action into $changed without
     * first testing the caller's bits. It leaves onAction's bits to the caller, and ConsentScreen
     * passes 3072 for them. $default 16 marks explanation as omitted and forces its bits to
     * 0x6000. The body is skipped only when ($dirty & 9363) == 9362.
     */
    public static final void ConsentPage(String title, String body, final String action, final Function0 onAction, String explanation, UiComposer $composer, final int $changed, final int $default) {
        $composer.startRestartGroup(-1617925516);
        int $dirty0 = $changed | ($composer.changed(title) ? 4 : 2) | ($composer.changed(body) ? 32 : 16) | ($composer.changed(action) ? 256 : 128);
        boolean explanationDefault = ($default & 16) != 0;
        int $dirty;
        if (explanationDefault) {
            $dirty = $dirty0 | 0x6000;
        } else {
            $dirty = $dirty0 | ($composer.changed(explanation) ? 16384 : 8192);
        }
        if ($composer.shouldExecute($dirty & 1, ($dirty & 9363) != 9362)) {
            if (explanationDefault) {
                explanation = null;
            }
            Object obj = $composer.rememberedValue();
            EmptyMarker empty = RememberSentinel.EMPTY;
            final FocusHandle focusRequester = (FocusHandle) (obj == empty ? FocusHandles.remember($composer) : obj);
            Object focusTask = $composer.rememberedValue();
            if (focusTask == empty) {
                focusTask = new FocusRequestTask(focusRequester, null, 2);
                $composer.updateRememberedValue(focusTask);
            }
            // Keying on title means the focus task is launched again whenever the page shows a
            // different title.
            Effects.launchOnKey((Function2) focusTask, $composer, title);
            // $dirty & 14 hands title's bits straight to SectionTitle, whose first argument is
            // also title.
            SectionTitle(title, $composer, $dirty & 14);
            long fontSize = ComposeUtils.sp(17);
            long lineHeight = ComposeUtils.sp(26);
            EmptyModifier $this$Column = EmptyModifier.INSTANCE;
            // (($dirty >> 3) & 14) moves body's bits 4-6 into Text's first slot.
            TextComponents.Text(body, Sizing.width($this$Column, 720.0f), highAlphaColor, fontSize, null, null, 0L, null, lineHeight, 0, false, 0, 0, null, $composer, (($dirty >> 3) & 14) | 0x61b0, 48, 260072);
            if (explanation != null) {
                $composer.startReplaceGroup(-1495321268);
                long smallSize = ComposeUtils.sp(14);
                long smallLineHeight = ComposeUtils.sp(20);
                // explanation's bits 13-15 are shifted down by 12 for the same reason.
                TextComponents.Text(explanation, Sizing.width($this$Column, 720.0f), mediumAlphaColor, smallSize, null, null, 0L, null, smallLineHeight, 0, false, 0, 0, null, $composer, (($dirty >> 12) & 14) | 0x61b0, 48, 260072);
                $composer.end(false);
            } else {
                $composer.startReplaceGroup(-1495128882);
                $composer.end(false);
            }
            ConsentWidgets.Spacer($composer, Sizing.height($this$Column, 6.0f));
            // (($dirty >> 6) & 14) moves action's bits 7-9 into the label slot. The 432 sets both
            // flags for the second and third arguments.
            ConsentWidgets.Button(action, true, onAction, FocusModifiers.focusRequester($this$Column, focusRequester), 0.0f, 0.0f, $composer, (($dirty >> 6) & 14) | 432, 48);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope scope = $composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PageRestartLambda(title, body, action, onAction, explanation, $changed, $default);
        }
    }

    /**
     * Entry point of the flow. $dirty takes onDismiss's bits from a fresh check and ORs in 0x4b0,
     * fixed bits for the other three arguments, so only onDismiss and bit 0 decide skipping. With
     * onDismiss unchanged the masked value is 2 + 16 + 128 + 1024 = 1170, and the body is skipped.
     */
    public static final void ConsentScreen(final Function0 onDismiss, UiModifier modifier, PlaylistViewModel playlistViewModel, SettingsViewModel vm, UiComposer $composer, int $changed) {
        $composer.startRestartGroup(248774111);
        int $dirty = $changed | ($composer.changedInstance(onDismiss) ? 4 : 2) | 0x4b0;
        UiModifier modifier2;
        PlaylistViewModel playlistViewModel2;
        SettingsViewModel swipeState;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            // In the default-argument section, if bit 0 of $changed is set and the defaults are
            // still valid, the passed modifier and view models are kept. Otherwise the modifier
            // becomes EmptyModifier and both view models are resolved from the current store
            // owner.
            $composer.startDefaults();
            int $dirty2;
            if (($changed & 1) != 0 && !$composer.defaultsInvalid()) {
                $composer.skipToGroupEnd();
                playlistViewModel2 = playlistViewModel;
                swipeState = vm;
                // Clearing 0x1f80 (bits 7-12) drops the change bits of both view-model arguments.
                $dirty2 = $dirty & ~0x1f80;
                modifier2 = modifier;
            } else {
                StoreOwner owner = LocalStoreOwner.current($composer);
                // Without a store owner, the error is logged and the function returns at this
                // point.
                if (owner == null) {
                    ErrorLogger.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelExtras extras = ExtrasLookup.extrasOf(owner);
                InjectionScope scope = InjectionScopes.current($composer);
                // Each view model is resolved by class from the owner's store under its own key,
                // so the playlist and settings models get separate entries.
                playlistViewModel2 = (PlaylistViewModel) ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(PlaylistViewModel.class), ((ComponentOwner) owner).viewModelStore(), "tv-consent-sources", extras, scope, null);
                StoreOwner settingsOwner = LocalStoreOwner.current($composer);
                if (settingsOwner == null) {
                    ErrorLogger.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelExtras settingsExtras = ExtrasLookup.extrasOf(settingsOwner);
                InjectionScope settingsScope = InjectionScopes.current($composer);
                swipeState = (SettingsViewModel) ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), ((ComponentOwner) settingsOwner).viewModelStore(), "tv-consent-settings", settingsExtras, settingsScope, null);
                modifier2 = EmptyModifier.INSTANCE;
                $dirty2 = $dirty & ~0x1f80;
            }
            $composer.endDefaults();
            Object b = $composer.rememberedValue();
            EmptyMarker empty = RememberSentinel.EMPTY;
            if (b == empty) {
                // The current step starts at ConsentStep.WHAT and is remembered across
                // recompositions; the StateLambda callbacks below are built around it.
                b = ComposeUtils.mutableStateOf(ConsentStep.WHAT);
                $composer.updateRememberedValue(b);
            }
            final MutableValue step = (MutableValue) b;
            // The modifier fills the max size, applies the settings-scope orientation, then adds
            // 48 of padding on both axes. The column below spaces its children 14 apart.
            UiModifier screenModifier = Paddings.paddingSymmetric(SettingsWidgets.withOrientation(modifier2.then(Sizing.fillMax), SettingsWidgets.rememberSettingsScope($composer), true), 48.0f, 48.0f);
            ColumnPolicy columnMeasurePolicy = ColumnPolicies.create(new SpacedArrangement(14.0f, new ErrorLogger(11)), Alignments.screenColumnAlignment, $composer, 6);
            int currentCompositeKeyHash = Long.hashCode($composer.compoundKeyHash);
            LocalValuesMap localMap = $composer.currentLocalMap();
            UiModifier materialized = ModifierSupport.materialize($composer, screenModifier);
            NodeConstructor constructor = UiNodeSetters.constructor;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            NodeUpdater.set(UiNodeSetters.setMeasurePolicy, $composer, columnMeasurePolicy);
            NodeUpdater.set(UiNodeSetters.setLocalMap, $composer, localMap);
            Integer hash = currentCompositeKeyHash;
            NodeUpdater.set(UiNodeSetters.setCompositeKeyHash, $composer, hash);
            NodeUpdater.init($composer, UiNodeSetters.nodeInit);
            NodeUpdater.set(UiNodeSetters.setModifier, $composer, materialized);
            // Steps in order: what the app does, terms, playlist source, metadata key.
            switch (((ConsentStep) step.getValue()).ordinal()) {
                case 0: {
                    $composer.startReplaceGroup(1332329145);
                    String title = StringResources.get(R.string.tv_consent_what_title, $composer);
                    String body = StringResources.get(R.string.tv_consent_what_body, $composer);
                    String next = StringResources.get(R.string.tv_consent_next, $composer);
                    // Each step's callback is remembered once inside that step's replace group, so
                    // recompositions reuse the same instance.
                    Object advance = $composer.rememberedValue();
                    if (advance == empty) {
                        advance = new StateLambda(step, 12);
                        $composer.updateRememberedValue(advance);
                    }
                    // 3072 marks onAction's bits as set, and $default 16 omits the explanation on
                    // this page.
                    ConsentPage(title, body, next, (Function0) advance, null, $composer, 3072, 16);
                    $composer.end(false);
                    break;
                }
                case 1: {
                    $composer.startReplaceGroup(-1647142599);
                    String title2 = StringResources.get(R.string.tv_consent_terms_title, $composer);
                    String body2 = StringResources.get(R.string.tv_consent_terms_body, $composer);
                    String link = StringResources.get(R.string.tv_consent_terms_link, $composer);
                    String next2 = StringResources.get(R.string.tv_consent_next, $composer);
                    Object advance2 = $composer.rememberedValue();
                    if (advance2 == empty) {
                        advance2 = new StateLambda(step, 13);
                        $composer.updateRememberedValue(advance2);
                    }
                    // The terms page passes the link string as its explanation, which is shown in
                    // smaller medium-alpha text, so $default is 0.
                    ConsentPage(title2, body2, next2, (Function0) advance2, link, $composer, 3072, 0);
                    $composer.end(false);
                    break;
                }
                case 2: {
                    $composer.startReplaceGroup(1332352561);
                    Object advance3 = $composer.rememberedValue();
                    if (advance3 == empty) {
                        advance3 = new StateLambda(step, 14);
                        $composer.updateRememberedValue(advance3);
                    }
                    // 56 combines 48 for the callback's bits with 8, which makes PlaylistConsent
                    // compare model by instance.
                    PlaylistConsent(playlistViewModel2, (Function0) advance3, $composer, 56);
                    $composer.end(false);
                    break;
                }
                case 3: {
                    $composer.startReplaceGroup(1332357683);
                    // onDismiss's bits pass through, and 64 tells TmdbConsentScreen to compare its
                    // model by instance. Its continue button therefore calls onDismiss.
                    TmdbConsentScreen(onDismiss, swipeState, $composer, ($dirty2 & 14) | 64);
                    $composer.end(false);
                    break;
                }
                default: {
                    $composer.startReplaceGroup(1332328398);
                    $composer.end(false);
                    // An ordinal beyond the four steps lands here after its empty group is closed.
                    Branches.unreachable();
                    return;
                }
            }
            // Closes the column node.
            $composer.end(true);
        } else {
            // On a skipped pass, the passed arguments are kept for the restart block.
            $composer.skipToGroupEnd();
            modifier2 = modifier;
            playlistViewModel2 = playlistViewModel;
            swipeState = vm;
        }
        RestartScope restartScope = $composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block replays onDismiss, the chosen modifier and both view models with
            // the original $changed.
            restartScope.block = new ScreenRestartLambda($changed, 4, onDismiss, modifier2, playlistViewModel2, swipeState);
        }
    }
}
