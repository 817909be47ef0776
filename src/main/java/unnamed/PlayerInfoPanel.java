/*
 * Draws a playback diagnostics panel. showPlayerInfo gathers device, app-version and display data
 * and builds an outer column with a title. Below the title it places a row of two weighted
 * columns: the left one calls the stream, video and audio sections, and the right one calls the
 * frames, timing, network, recovery and device sections. Every section starts with
 * showSectionTitle and writes lines through showInfoRow, which adds the label, picks the warning
 * color and hands the text to showInfoText. Each show method wraps its body in beginRestartGroup
 * and endRestartGroup, builds a $dirty mask from the caller's $changed bits and the composer's
 * change checks, and skips to the group end when shouldExecute declines.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.View;

import dev.zalvolio.tv.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Информационная панель для диагностики воспроизведения.
 */
public abstract class PlayerInfoPanel {
    /**
     * Text color for rows whose warn flag is set; showInfoRow chooses it over white.
     */
    public static final long WarningColor = ColorUtils.fromArgb(4294951245L);
    /**
     * Heading color, used only by showSectionTitle.
     */
    public static final long SectionTitleColor = ColorUtils.fromArgb(4288596991L);

    /**
     * Writes the audio section: a codec row built from codec, profile, channel count, sample rate
     * and bitrate, and a decoder row; each falls back to the unknown string.
     */
    public static final void showAudioInfo(AudioInfo reports, UiComposer $composer, int $changed) {
        $composer.beginRestartGroup(120411228);
        // $dirty gets 4 when the composer reports reports as a changed instance and 2 otherwise,
        // merged with the caller's bits. shouldExecute's second argument is false only when the
        // low two bits are exactly 2, meaning unchanged with bit 0 clear.
        int $dirty = ($composer.changedInstance(reports) ? 4 : 2) | $changed;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            showSectionTitle(R.string.player_info_section_audio, $composer, 0);
            String codec = reports.codec;
            String profile = reports.profile;
            // An optional field becomes a label only when present; for example, profile "LC" gives
            // "(LC)", channelCount 2 gives "2 ch" and sampleRate 48000 gives "48000 Hz". Absent
            // fields stay null.
            String profileLabel = profile != null ? InlineSupport.concat("(", profile, ")") : null;
            Number channelCount = reports.channelCount;
            String channelsLabel = channelCount != null ? channelCount.intValue() + " ch" : null;
            Number sampleRate = reports.sampleRate;
            String sampleRateLabel = sampleRate != null ? sampleRate.intValue() + " Hz" : null;
            Number bitrate = reports.bitrate;
            // The bitrate is narrowed to int before CommonUtils.formatBitrate. The null entries go
            // to LongComparison.listOfNotNull along with the labels.
            ArrayList parts = LongComparison.listOfNotNull(new String[]{codec, profileLabel, channelsLabel,
                    sampleRateLabel, bitrate != null ? CommonUtils.formatBitrate(bitrate.intValue()) : null});
            // The empty-text check may read a string resource, so it sits in its own replace group
            // that is closed straight after.
            $composer.beginReplaceGroup(-248914607);
            String joined = ListUtils.joinToString(parts, " \u00b7 ", null, null, null, 62);
            String codecSummary = joined.length() == 0
                    ? CommonUtils.getStringResource(R.string.player_info_unknown, $composer) : joined;
            $composer.endGroup(false);
            showInfoRow(R.string.player_info_codec, codecSummary, false, $composer, 0, 4);
            String decoder = reports.decoder;
            // A missing decoder reads the unknown string through groupedString. The present case
            // opens and closes an empty group under a different key, so both branches produce
            // exactly one group.
            if (decoder == null) {
                decoder = ComposeStrings.groupedString($composer, -248911995, R.string.player_info_unknown, $composer,
                        false);
            } else {
                $composer.beginReplaceGroup(-248912522);
                $composer.endGroup(false);
            }
            showInfoRow(R.string.player_info_decoder, decoder, false, $composer, 0, 4);
        } else {
            // Taken when shouldExecute returns false, in place of the whole section body.
            $composer.skipToGroupEnd();
        }
        // endRestartGroup may return null. Only a returned scope receives a block, and that block
        // is built from $changed and reports.
        RestartScope end = $composer.endRestartGroup();
        if (end != null) {
            end.block = new SingleArgRestart($changed, 10, reports);
        }
    }

    /**
     * Writes the device section. videoFrameRate is null when showPlayerInfo has no video state or
     * the video has no frame rate, and a null rate turns off the display warning.
     */
    public static final void showDeviceInfo(DeviceInfo device, Float videoFrameRate, UiComposer $composer,
            int $changed) {
        $composer.beginRestartGroup(16640355);
        // Two parameters share the mask: device uses bits 4/2 and videoFrameRate uses 32/16. 0x13
        // keeps bit 0 plus the low bit of each pair, so 18 means both arguments are unchanged.
        int $dirty = ($composer.changed(device) ? 4 : 2) | $changed | ($composer.changed(videoFrameRate) ? 32 : 16);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            showSectionTitle(R.string.player_info_section_device, $composer, 0);
            showInfoRow(R.string.player_info_model, device.model, false, $composer, 0, 4);
            // The display row uses the warning color only when a frame rate exists and
            // CommonUtils.isNonIntegerRatio returns true for it against device.refreshRate. That
            // refresh rate is 0 when the view had no display.
            boolean rateMismatch = videoFrameRate != null
                    && CommonUtils.isNonIntegerRatio(videoFrameRate, device.refreshRate);
            showInfoRow(R.string.player_info_display, device.display, rateMismatch, $composer, 0, 0);
            $composer.beginReplaceGroup(-1188475464);
            String refreshRates = device.refreshRates;
            // The refresh-rate string is empty when the view had no display, and it is then
            // replaced by the unknown string.
            String refreshRatesLabel = refreshRates.length() == 0
                    ? CommonUtils.getStringResource(R.string.player_info_unknown, $composer) : refreshRates;
            $composer.endGroup(false);
            showInfoRow(R.string.player_info_refresh_rates, refreshRatesLabel, false, $composer, 0, 4);
            showInfoRow(R.string.player_info_app, device.appVersion, false, $composer, 0, 4);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope end = $composer.endRestartGroup();
        if (end != null) {
            end.block = new PairArgRestart(device, videoFrameRate, $changed, 11);
        }
    }

    /**
     * Writes the frames section from FrameStats: per-second rates, running totals and worst
     * values.
     */
    public static final void showFrameInfo(FrameStats frames, UiComposer $composer, int $changed) {
        $composer.beginRestartGroup(-678842169);
        int $dirty = ($composer.changedInstance(frames) ? 4 : 2) | $changed;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            showSectionTitle(R.string.player_info_section_frames, $composer, 0);
            // Locale.ROOT keeps a dot as the decimal separator whatever the device locale, so
            // these rows read the same on every device.
            Locale locale = Locale.ROOT;
            Object[] rateArgs = new Object[2];
            float framesPerSecond = frames.framesPerSecond;
            int worstDrop = frames.worstDrop;
            float droppedPerSecond = frames.droppedPerSecond;
            rateArgs[0] = framesPerSecond;
            rateArgs[1] = droppedPerSecond;
            // Example: 59.94 fps and 0.0 dropped per second give "59.9 · 0.0" with no warning. Any
            // positive dropped rate turns the row to the warning color.
            showInfoRow(R.string.player_info_per_second, String.format(locale, "%.1f \u00b7 %.1f",
                    Arrays.copyOf(rateArgs, 2)), droppedPerSecond > 0.0F, $composer, 0, 0);
            // Shows the rendered, dropped and skipped counts joined by a middle dot; this row is
            // never highlighted.
            showInfoRow(R.string.player_info_totals, frames.totalRendered + " \u00b7 " + frames.totalDropped
                    + " \u00b7 " + frames.totalSkipped, false, $composer, 0, 4);
            // worstDelay is printed as it is, and the row warns only when worstDrop is above zero.
            showInfoRow(R.string.player_info_worst, frames.worstDelay + " \u00b7 " + worstDrop, worstDrop > 0,
                    $composer, 0, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope end = $composer.endRestartGroup();
        if (end != null) {
            end.block = new SingleArgRestart($changed, 13, frames);
        }
    }

    /**
     * Draws a heading. It resolves the resource and uppercases it with Locale.ROOT so the case
     * mapping does not depend on the device language. It then renders the text bold and monospace
     * at 10 sp, with 6 of top padding, in SectionTitleColor.
     */
    public static final void showSectionTitle(int titleResId, UiComposer $composer, int $changed) {
        $composer.beginRestartGroup(1215420130);
        // The int parameter is compared with changedInt and uses the same 4/2 bit convention as
        // the other methods.
        int $dirty = $changed | ($composer.changedInt(titleResId) ? 4 : 2);
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            String title = CommonUtils.getStringResource(titleResId, $composer);
            Locale locale = Locale.ROOT;
            String upperCase = title.toUpperCase(locale);
            long fontSize = TextUnits.sp(10);
            TextWeight weight = TextWeight.BOLD;
            TextComponents.text(upperCase, PaddingModifiers.padding(Modifiers.NONE, 0.0F, 6.0F, 0.0F, 0.0F, 13),
                    SectionTitleColor, fontSize, weight, FontFamilies.MONOSPACE, 0L, null, 0L, 0, false, 0, 0, null,
                    $composer, 1597872, 0, 261928);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope end = $composer.endRestartGroup();
        if (end != null) {
            end.block = new IntArgRestart(titleResId, $changed, 0);
        }
    }

    /**
     * Writes one line as the label text, ": " and the value. warn is optional: bit 4 in $default
     * forces it to false, which is how the many callers passing 4 get plain white text.
     */
    public static final void showInfoRow(int labelResId, String value, boolean warn, UiComposer $composer,
            int $changed, int $default) {
        $composer.beginRestartGroup(-224543383);
        int $dirty = ($composer.changedInt(labelResId) ? 4 : 2) | $changed;
        // The value is compared only when the caller left its bits at zero. A nonzero 0x30 means
        // the caller has already settled those bits, as the history header does by passing 48.
        if (($changed & 0x30) == 0) {
            $dirty |= $composer.changed(value) ? 32 : 16;
        }
        int warnDefault = $default & 4;
        // When bit 4 of $default marks warn as defaulted, both of its dirty bits are set without
        // any comparison. Otherwise, 0x180 in $changed also skips changedBoolean; the last-error
        // row passes 384 for this.
        if (warnDefault != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= $composer.changedBoolean(warn) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the low bit of each of the three pairs. 146 is the case where
        // label, value and warn all carry their unchanged bit.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x93) != 146)) {
            // The default is applied only on the executed path. The restart block below still
            // receives $default together with warn.
            if (warnDefault != 0) {
                warn = false;
            }
            // The label resource is resolved on every execution and joined to the value with ": ".
            // An empty value, as in the history header, leaves only the label and the colon.
            showInfoText(CommonUtils.getStringResource(labelResId, $composer) + ": " + value,
                    warn ? WarningColor : Colors.WHITE, $composer, 0, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope end = $composer.endRestartGroup();
        if (end != null) {
            end.block = new InfoRowRestart(labelResId, $changed, $default, value, warn);
        }
    }

    /**
     * Renders a single line: monospace text at 10 sp with a 13 sp line height. color is optional
     * through bit 2 of $default and falls back to white, so callers pass 0L together with 2 to get
     * white.
     */
    public static final void showInfoText(String text, long color, UiComposer $composer, int $changed,
            int $default) {
        $composer.beginRestartGroup(1701509238);
        int $dirty = $changed | ($composer.changed(text) ? 4 : 2);
        int colorDefault = $default & 2;
        int $dirty2;
        if (colorDefault != 0) {
            $dirty2 = $dirty | 0x30;
        } else {
            // The color parameter uses bits 32/16 and is compared with changedLong.
            $dirty2 = $dirty | ($composer.changedLong(color) ? 32 : 16);
        }
        if ($composer.shouldExecute($dirty2 & 1, ($dirty2 & 0x13) != 18)) {
            if (colorDefault != 0) {
                color = Colors.WHITE;
            }
            long fontSize = TextUnits.sp(10);
            long lineHeight = TextUnits.sp(13);
            // The flag argument forwards the text bits through 0xe and shifts the color bits left
            // by 3 so they land in 0x380; for example, a changed color (32) becomes 256. 0x6000 is
            // a fixed part of the value.
            TextComponents.text(text, null, color, fontSize, null, FontFamilies.MONOSPACE, 0L, null, lineHeight, 0,
                    false, 0, 0, null, $composer, $dirty2 & 0xe | 0x6000 | $dirty2 << 3 & 0x380, 48, 259946);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope end = $composer.endRestartGroup();
        if (end != null) {
            end.block = new InfoTextRestart($changed, $default, color, text);
        }
    }

    /**
     * Writes the network section from state.network: the last-second bitrate, the bandwidth
     * estimate, the received byte count and the age of the last byte.
     */
    public static final void showNetworkInfo(PlayerInfoState state, UiComposer $composer, int $changed) {
        $composer.beginRestartGroup(1361433327);
        int $dirty;
        // If the caller already passed bits for state within 0x6, as showPlayerInfo does with
        // $dirty & 0xe, no changedInstance check is made.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changedInstance(state) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            NetworkInfo network = state.network;
            showSectionTitle(R.string.player_info_section_network, $composer, 0);
            // The last-second bitrate is always formatted directly and has no unknown fallback.
            showInfoRow(R.string.player_info_last_second, CommonUtils.formatBitrate(network.lastSecondBitrate), false,
                    $composer, 0, 4);
            Number estimate = network.estimatedBitrate;
            String lastByteLabel = null;
            String estimateLabel;
            // The estimate goes through longValue, unlike the int narrowing used for the video and
            // audio bitrates. A null estimate falls back to the unknown string.
            if (estimate != null) {
                estimateLabel = CommonUtils.formatBitrate(estimate.longValue());
            } else {
                estimateLabel = null;
            }
            if (estimateLabel == null) {
                estimateLabel = ComposeStrings.groupedString($composer, -1627588520, R.string.player_info_unknown,
                        $composer, false);
            } else {
                $composer.beginReplaceGroup(-1627590039);
                $composer.endGroup(false);
            }
            showInfoRow(R.string.player_info_estimate, estimateLabel, false, $composer, 0, 4);
            long received = network.receivedBytes;
            // Received bytes use binary units. At least 1073741824 prints two decimals in GB, at
            // least 1048576 prints one decimal in MB, and anything smaller prints whole KB by
            // integer division. For example, 1610612736 gives "1.50 GB", 5242880 gives "5.0 MB"
            // and 800000 gives "781 KB".
            showInfoRow(R.string.player_info_received,
                    received >= 1073741824L
                    ? String.format(Locale.ROOT, "%.2f GB",
                    Arrays.copyOf(new Object[]{Double.valueOf(received / 1.073741824E09)}, 1))
                    : received >= 1048576L
                    ? String.format(Locale.ROOT, "%.1f MB",
                    Arrays.copyOf(new Object[]{Double.valueOf(received / 1.048576E06)}, 1))
                    : received / 1024L + " KB", false, $composer, 0, 4);
            // A null age leaves the label null, and the check below then substitutes the unknown
            // string. A present age is passed through formatSeconds into the last-byte-ago
            // template.
            Number lastByteAge = network.lastByteAgeMs;
            if (lastByteAge == null) {
                $composer.beginReplaceGroup(1084490905);
                $composer.endGroup(false);
            } else {
                $composer.beginReplaceGroup(1084490906);
                lastByteLabel = CommonUtils.getFormattedStringResource(R.string.player_info_last_byte_ago,
                        new Object[]{CommonUtils.formatSeconds(lastByteAge.longValue())}, $composer);
                $composer.endGroup(false);
            }
            if (lastByteLabel == null) {
                lastByteLabel = ComposeStrings.groupedString($composer, -1627579816, R.string.player_info_unknown,
                        $composer, false);
            } else {
                $composer.beginReplaceGroup(-1627580188);
                $composer.endGroup(false);
            }
            showInfoRow(R.string.player_info_last_byte, lastByteLabel, false, $composer, 0, 4);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope end = $composer.endRestartGroup();
        if (end != null) {
            end.block = new PlayerStateRestart(state, $changed, 0);
        }
    }

    /**
     * Entry point. With a null state it shows only the title and a collecting message; otherwise
     * it lays out the two section columns. modifier is the start of the outer panel's modifier
     * chain.
     */
    public static final void showPlayerInfo(PlayerInfoState state, UiModifier modifier, UiComposer $composer,
            int $changed) {
        // PackageManager.getPackageInfo can throw the checked NameNotFoundException. The whole
        // body is wrapped so that rethrowUnchecked can pass it on without a throws clause.
        try {
            $composer.beginRestartGroup(-1548894468);
            // state uses bits 4/2 and modifier uses 32/16. The state bits are later handed to
            // three sections through $dirty & 0xe.
            int $dirty = $changed | ($composer.changedInstance(state) ? 4 : 2) | ($composer.changed(modifier) ? 32 : 16);
            if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
                // Context and View are read from composition locals. The view supplies the Display
                // used for the resolution and refresh-rate data.
                Context context = (Context) $composer.consume(AndroidLocals.CONTEXT);
                View view = (View) $composer.consume(AndroidLocals.VIEW);
                // The device line is built from Build fields only when the remembered slot holds
                // the EMPTY marker; later passes reuse the stored string.
                Object device = $composer.rememberedValue();
                EmptyMarker empty = ComposerDefaults.EMPTY;
                if (device == empty) {
                    device = Build.MANUFACTURER + " " + Build.MODEL + " \u00b7 Android " + Build.VERSION.RELEASE + " ("
                            + Build.VERSION.SDK_INT + ")";
                    $composer.updateRememberedValue(device);
                }
                String deviceSummary = (String) device;
                // The app version is read again whenever the composer reports a different Context,
                // not only on first use. A null versionName is stored as an empty string.
                boolean contextChanged = $composer.changed(context);
                Object appVersion = $composer.rememberedValue();
                String displaySummary = "";
                if (contextChanged || appVersion == empty) {
                    String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    if (versionName == null) {
                        appVersion = "";
                    } else {
                        appVersion = versionName;
                    }
                    $composer.updateRememberedValue(appVersion);
                }
                String appVersionSummary = (String) appVersion;
                // View.getDisplay returns null while the view is not attached to a window. In that
                // case refreshRate is 0, the display summary stays empty and the rate list is
                // empty.
                Display display = view.getDisplay();
                Display.Mode mode;
                if (display != null) {
                    mode = display.getMode();
                } else {
                    mode = null;
                }
                float refreshRate = display != null ? display.getRefreshRate() : 0.0F;
                String modeSummary;
                if (mode != null) {
                    // Example: a 3840 by 2160 mode gives "3840×2160 @ ", then formatFloatTrimmed
                    // of the display refresh rate, then " Hz".
                    modeSummary = mode.getPhysicalWidth() + "\u00d7" + mode.getPhysicalHeight() + " @ "
                            + CommonUtils.formatFloatTrimmed(refreshRate) + " Hz";
                } else {
                    modeSummary = null;
                }
                if (modeSummary != null) {
                    displaySummary = modeSummary;
                }
                List rates;
                if (display != null) {
                    // Частоты обновления режимов с тем же разрешением, что и текущий
                    Display.Mode currentMode = display.getMode();
                    Display.Mode[] supportedModes = display.getSupportedModes();
                    ArrayList sameSizeModes = new ArrayList<>();
                    // Modes are matched on physical width and height only, so modes at other
                    // resolutions contribute no rates.
                    for (Display.Mode candidate : supportedModes) {
                        if (candidate.getPhysicalWidth() == currentMode.getPhysicalWidth()
                                && candidate.getPhysicalHeight() == currentMode.getPhysicalHeight()) {
                            sameSizeModes.add(candidate);
                        }
                    }
                    ArrayList rateValues = new ArrayList<>(CollectionSizes.sizeOrDefault(sameSizeModes, 10));
                    int size = sameSizeModes.size();
                    int index = 0;
                    while (index < size) {
                        Object item = sameSizeModes.get(index);
                        index++;
                        rateValues.add(Float.valueOf(((Display.Mode) item).getRefreshRate()));
                    }
                    // Rates from the same-size modes pass through ListUtils.distinct and then
                    // ListUtils.sorted before they are joined.
                    rates = ListUtils.sorted(ListUtils.distinct(rateValues));
                } else {
                    rates = null;
                }
                // When there is no display, rates is null and is replaced by EmptyLists.INSTANCE.
                // The joined text then lets showDeviceInfo fall back to the unknown string.
                List supportedRates = rates == null ? EmptyLists.INSTANCE : rates;
                // The item formatter given to joinToString is created once and kept in a
                // remembered slot, so each pass reuses the same instance.
                Object rateFormatter = $composer.rememberedValue();
                if (rateFormatter == empty) {
                    rateFormatter = new SharedLambda(24);
                    $composer.updateRememberedValue(rateFormatter);
                }
                String refreshRatesSummary = ListUtils.joinToString(supportedRates, " \u00b7 ", null, null,
                        (ItemFormatter) rateFormatter, 30);
                // DeviceInfo is rebuilt on every executed pass and passed to showDeviceInfo with
                // $changed 0, so that method runs its own change check.
                DeviceInfo deviceData = new DeviceInfo(deviceSummary, displaySummary, refreshRate, refreshRatesSummary,
                        appVersionSummary);
                // The panel chain, starting from the caller's modifier: padding of 12, a maximum
                // width of 760, a black background at 0.62 alpha with corners rounded by 8, then
                // padding of 12 and 8.
                UiModifier panelModifier = PaddingModifiers.paddingXY(Backgrounds.background(
                        SizeModifiers.maxWidth(PaddingModifiers.paddingAll(modifier, 12.0F), 760.0F),
                        Colors.withAlpha(0.62F, Colors.BLACK), Shapes.rounded(8.0F)), 12.0F, 8.0F);
                HorizontalAlign start = Alignments.START;
                VerticalArrangement top = Arrangements.TOP;
                // The outer column stacks its children from the top and aligns them to the start.
                ColumnMeasurePolicy column = ColumnPolicies.measurePolicy(top, start, $composer, 0);
                int keyHash = Long.hashCode($composer.compoundKeyHash);
                LocalMap locals = $composer.currentCompositionLocalMap();
                UiModifier materialized = ModifierMaterializer.materialize($composer, panelModifier);
                NodeConstructor factory = UiNodeSetters.CONSTRUCTOR;
                // Node setup repeated for every layout node here: create a node while inserting,
                // otherwise reuse the current one, then set the measure policy, locals, key hash
                // and modifier in that order.
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(factory);
                } else {
                    $composer.useNode();
                }
                NodeSetter setMeasurePolicy = UiNodeSetters.SET_MEASURE_POLICY;
                NodeUpdates.set(setMeasurePolicy, $composer, column);
                NodeSetter setLocals = UiNodeSetters.SET_LOCALS;
                NodeUpdates.set(setLocals, $composer, locals);
                Integer keyHashValue = keyHash;
                NodeSetter setKeyHash = UiNodeSetters.SET_KEY_HASH;
                NodeUpdates.set(setKeyHash, $composer, keyHashValue);
                NodeUpdater applyKeyHash = UiNodeSetters.APPLY_KEY_HASH;
                NodeUpdates.apply($composer, applyKeyHash);
                NodeSetter setModifier = UiNodeSetters.SET_MODIFIER;
                NodeUpdates.set(setModifier, $composer, materialized);
                $composer.beginReplaceGroup(-1951993900);
                // The title time uses the state's capture time, or the current clock while there
                // is no state. SimpleDateFormat renders it as HH:mm:ss in the default time zone.
                long capturedAt = state != null ? state.capturedAt : System.currentTimeMillis();
                Object[] titleArgs = new Object[1];
                titleArgs[0] = new SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(new Date(capturedAt));
                TextComponents.text(CommonUtils.getFormattedStringResource(R.string.player_info_title, titleArgs, $composer), null,
                        Colors.WHITE, TextUnits.sp(12), TextWeight.BOLD, null, 0L, null, 0L, 0, false, 0, 0, null,
                        $composer, 1597824, 0, 262058);
                // Both branches close the title group opened above. The null branch ends its own
                // group and then the title group; the other branch ends the title group after the
                // row. The final endGroup(true) closes the panel column.
                if (state == null) {
                    $composer.beginReplaceGroup(-1951685947);
                    // Passing 0L with $default 2 makes showInfoText use white.
                    showInfoText(CommonUtils.getStringResource(R.string.player_info_collecting, $composer), 0L, $composer, 0, 2);
                    $composer.endGroup(false);
                    $composer.endGroup(false);
                } else {
                    VideoInfo videoState = state.video;
                    $composer.beginReplaceGroup(-1951583120);
                    $composer.endGroup(false);
                    // The two columns sit in a row with spacing 20 between them and are aligned to
                    // the top.
                    RowMeasurePolicy row = RowPolicies.measurePolicy(new SpacedArrangement(20.0F, new ErrorLogger(11)),
                            Alignments.TOP, $composer, 6);
                    int rowKeyHash = Long.hashCode($composer.compoundKeyHash);
                    LocalMap rowLocals = $composer.currentCompositionLocalMap();
                    UiModifier rowModifier = ModifierMaterializer.materialize($composer, Modifiers.NONE);
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(factory);
                    } else {
                        $composer.useNode();
                    }
                    NodeUpdates.set(setMeasurePolicy, $composer, row);
                    NodeUpdates.set(setLocals, $composer, rowLocals);
                    InlineSupport.updateKeyHash(rowKeyHash, $composer, setKeyHash, $composer, applyKeyHash);
                    NodeUpdates.set(setModifier, $composer, rowModifier);
                    // Both columns use WeightModifier(1.0F, true), so the left and right sides
                    // carry the same weight.
                    WeightModifier leftWeight = new WeightModifier(1.0F, true);
                    ColumnMeasurePolicy leftColumn = ColumnPolicies.measurePolicy(top, start, $composer, 0);
                    int leftKeyHash = Long.hashCode($composer.compoundKeyHash);
                    LocalMap leftLocals = $composer.currentCompositionLocalMap();
                    UiModifier leftModifier = ModifierMaterializer.materialize($composer, leftWeight);
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(factory);
                    } else {
                        $composer.useNode();
                    }
                    NodeUpdates.set(setMeasurePolicy, $composer, leftColumn);
                    NodeUpdates.set(setLocals, $composer, leftLocals);
                    InlineSupport.updateKeyHash(leftKeyHash, $composer, setKeyHash, $composer, applyKeyHash);
                    NodeUpdates.set(setModifier, $composer, leftModifier);
                    // Only state's bits from $dirty are passed down, so the stream, network and
                    // recovery sections skip their own changedInstance check.
                    int stateChanged = $dirty & 0xe;
                    showStreamInfo(state, $composer, stateChanged);
                    // Video and audio appear only when present. Each case opens a group under its
                    // own key, and the single endGroup below closes whichever one was opened.
                    if (videoState == null) {
                        $composer.beginReplaceGroup(-536496483);
                    } else {
                        $composer.beginReplaceGroup(-536496482);
                        showVideoInfo(videoState, $composer, 0);
                    }
                    $composer.endGroup(false);
                    AudioInfo audioState = state.audio;
                    if (audioState == null) {
                        $composer.beginReplaceGroup(-536436963);
                    } else {
                        $composer.beginReplaceGroup(-536436962);
                        showAudioInfo(audioState, $composer, 0);
                    }
                    $composer.endGroup(false);
                    // Closes the left column node.
                    $composer.endGroup(true);
                    WeightModifier rightWeight = new WeightModifier(1.0F, true);
                    ColumnMeasurePolicy rightColumn = ColumnPolicies.measurePolicy(top, start, $composer, 0);
                    int rightKeyHash = Long.hashCode($composer.compoundKeyHash);
                    LocalMap rightLocals = $composer.currentCompositionLocalMap();
                    UiModifier rightModifier = ModifierMaterializer.materialize($composer, rightWeight);
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(factory);
                    } else {
                        $composer.useNode();
                    }
                    NodeUpdates.set(setMeasurePolicy, $composer, rightColumn);
                    NodeUpdates.set(setLocals, $composer, rightLocals);
                    InlineSupport.updateKeyHash(rightKeyHash, $composer, setKeyHash, $composer, applyKeyHash);
                    NodeUpdates.set(setModifier, $composer, rightModifier);
                    // Frames and timing are optional like video and audio, whereas network,
                    // recovery and device are drawn on every executed pass with a state.
                    FrameStats frameStats = state.frames;
                    if (frameStats == null) {
                        $composer.beginReplaceGroup(263960037);
                    } else {
                        $composer.beginReplaceGroup(263960038);
                        showFrameInfo(frameStats, $composer, 0);
                    }
                    $composer.endGroup(false);
                    TimingStats timing = state.timing;
                    if (timing == null) {
                        $composer.beginReplaceGroup(264021541);
                    } else {
                        $composer.beginReplaceGroup(264021542);
                        showTimingInfo(timing, $composer, 0);
                    }
                    $composer.endGroup(false);
                    showNetworkInfo(state, $composer, stateChanged);
                    showRecoveryInfo(state, $composer, stateChanged);
                    // The device section receives the video frame rate only when video state
                    // exists; it uses the rate for the display warning.
                    showDeviceInfo(deviceData, videoState != null ? videoState.frameRate : null, $composer, 0);
                    // These close, in turn, the right column node, the row node and the title
                    // group.
                    $composer.endGroup(true);
                    $composer.endGroup(true);
                    $composer.endGroup(false);
                }
                $composer.endGroup(true);
            } else {
                $composer.skipToGroupEnd();
            }
            RestartScope end$iv = $composer.endRestartGroup();
            if (end$iv != null) {
                end$iv.block = new PairArgRestart(state, modifier, $changed, 10);
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws; the throw keyword here only satisfies the compiler's
            // flow checks.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Writes the recovery section: retry counters with backoff, reload counters, and the last
     * error when there is one.
     */
    public static final void showRecoveryInfo(PlayerInfoState state, UiComposer $composer, int $changed) {
        $composer.beginRestartGroup(469430706);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changedInstance(state) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            RecoveryInfo recovery = state.recovery;
            showSectionTitle(R.string.player_info_section_recovery, $composer, 0);
            int retries = recovery.retries;
            int stallReloads = recovery.stallReloads;
            int failedReloads = recovery.failedReloads;
            // Shows retries, the retry budget and the backoff through formatSeconds; this row is
            // never highlighted.
            showInfoRow(R.string.player_info_retries, retries + " \u00b7 " + recovery.retryBudget + " \u00b7 "
                    + CommonUtils.formatSeconds(recovery.retryBackoffMs), false, $composer, 0, 4);
            // Shows four counts in the order reloads, failed, stall and resets. The row warns when
            // the failed or stall count is above zero; for example, counts 3, 0, 1, 0 warn.
            showInfoRow(R.string.player_info_reloads, recovery.reloads + " \u00b7 " + failedReloads + " \u00b7 "
                    + stallReloads + " \u00b7 " + recovery.resets, failedReloads > 0 || stallReloads > 0,
                    $composer, 0, 0);
            String lastError = state.lastError;
            if (lastError == null) {
                $composer.beginReplaceGroup(397129806);
            } else {
                $composer.beginReplaceGroup(397129807);
                // The last-error row always warns. $changed 384 marks its warn bits as settled, so
                // showInfoRow skips changedBoolean.
                showInfoRow(R.string.player_info_last_error, lastError, true, $composer, 384, 0);
            }
            $composer.endGroup(false);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope end = $composer.endRestartGroup();
        if (end != null) {
            end.block = new PlayerStateRestart(state, $changed, 2);
        }
    }

    /**
     * Writes the stream section from the state's top-level fields: playback state, kind,
     * container, position, buffer and engine item count.
     */
    public static final void showStreamInfo(PlayerInfoState state, UiComposer $composer, int $changed) {
        $composer.beginRestartGroup(336952669);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.changedInstance(state) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            showSectionTitle(R.string.player_info_section_stream, $composer, 0);
            boolean playing = state.playing;
            int engineItems = state.engineItemCount;
            long buffered = state.bufferedMs;
            String playbackLabel = CommonUtils.getStringResource(
                    playing ? R.string.player_info_playing : R.string.player_info_paused, $composer);
            // The playback state's enum name is shown as it is, followed by the localized playing
            // or paused word.
            showInfoRow(R.string.player_info_state, state.playbackState.name() + " \u00b7 " + playbackLabel, false,
                    $composer, 0, 4);
            showInfoRow(R.string.player_info_kind, CommonUtils.getStringResource(
                    state.live ? R.string.player_info_kind_live : R.string.player_info_kind_vod, $composer), false,
                    $composer, 0, 4);
            String container = state.container;
            if (container == null) {
                container = ComposeStrings.groupedString($composer, 1688987494, R.string.player_info_unknown,
                        $composer, false);
            } else {
                $composer.beginReplaceGroup(1688986781);
                $composer.endGroup(false);
            }
            showInfoRow(R.string.player_info_container, container, false, $composer, 0, 4);
            Number duration = state.duration;
            String bufferCapLabel = null;
            String durationLabel;
            if (duration != null) {
                // When duration is null the suffix is empty and the row shows only the position;
                // otherwise " / " and the formatted duration follow it.
                durationLabel = " / ".concat(CommonUtils.formatDuration(duration.longValue()));
            } else {
                durationLabel = null;
            }
            String durationSuffix = durationLabel == null ? "" : durationLabel;
            showInfoRow(R.string.player_info_position, CommonUtils.formatDuration(state.position).concat(durationSuffix),
                    false, $composer, 0, 4);
            // Buffered time below 2000 ms warns; for example, 1500 warns and 2000 does not.
            showInfoRow(R.string.player_info_buffered, CommonUtils.formatSeconds(buffered), buffered < 2000L,
                    $composer, 0, 0);
            Number bufferCap = state.bufferCap;
            if (bufferCap != null) {
                bufferCapLabel = CommonUtils.formatBitrate(bufferCap.intValue());
            }
            // A null bufferCap shows the no-cap string rather than the unknown string.
            if (bufferCapLabel == null) {
                bufferCapLabel = ComposeStrings.groupedString($composer, 1689000840, R.string.player_info_no_cap,
                        $composer, false);
            } else {
                $composer.beginReplaceGroup(1688998825);
                $composer.endGroup(false);
            }
            showInfoRow(R.string.player_info_buffer_setting, state.bufferSetting + " \u00b7 " + bufferCapLabel, false,
                    $composer, 0, 4);
            // More than one engine item is flagged; for example, 2 warns while 1 or 0 does not.
            showInfoRow(R.string.player_info_engine_items, String.valueOf(engineItems), engineItems > 1, $composer, 0,
                    0);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope end = $composer.endRestartGroup();
        if (end != null) {
            end.block = new PlayerStateRestart(state, $changed, 1);
        }
    }

    /**
     * Writes the timing section from TimingStats: the mean and range of the gaps, then the jitter
     * and the late share.
     */
    public static final void showTimingInfo(TimingStats timing, UiComposer $composer, int $changed) {
        $composer.beginRestartGroup(-31396083);
        int $dirty = ($composer.changedInstance(timing) ? 4 : 2) | $changed;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            showSectionTitle(R.string.player_info_section_timing, $composer, 0);
            Locale locale = Locale.ROOT;
            Object[] gapArgs = new Object[3];
            float meanGap = timing.meanGapMs;
            float lateFraction = timing.lateFraction;
            float jitter = timing.jitterMs;
            gapArgs[0] = meanGap;
            gapArgs[1] = timing.minGapMs;
            gapArgs[2] = timing.maxGapMs;
            // Example: mean 16.7, min 15.2 and max 18.9 give "16.7 ms · 15.2–18.9".
            showInfoRow(R.string.player_info_gap, String.format(locale, "%.1f ms \u00b7 %.1f\u2013%.1f",
                    Arrays.copyOf(gapArgs, 3)), false, $composer, 0, 4);
            // The late fraction is scaled to a percentage through FloatState.roundToInt. For
            // example, jitter 3.1 and lateFraction 0.25 give "±3.1 ms · 25%", which warns because
            // 0.25 exceeds 0.1. Jitter above 4 ms warns on its own.
            showInfoRow(R.string.player_info_spread,
                    String.format(locale, "\u00b1%.1f ms \u00b7 %d%%",
                    Arrays.copyOf(new Object[]{Float.valueOf(jitter),
                            Integer.valueOf(FloatState.roundToInt(100.0F * lateFraction))}, 2)),
                    jitter > 4.0F || lateFraction > 0.1F, $composer, 0, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope end = $composer.endRestartGroup();
        if (end != null) {
            end.block = new SingleArgRestart($changed, 11, timing);
        }
    }

    /**
     * Writes the video section: codec and profile, size with frame rate, bitrate, range, the
     * decoder with a hardware or software label, whether software decoding is allowed, and the
     * decoder switch history when it is non-empty.
     */
    public static final void showVideoInfo(VideoInfo video, UiComposer $composer, int $changed) {
        $composer.beginRestartGroup(1764204668);
        int $dirty = ($composer.changedInstance(video) ? 4 : 2) | $changed;
        if ($composer.shouldExecute($dirty & 1, ($dirty & 3) != 2)) {
            showSectionTitle(R.string.player_info_section_video, $composer, 0);
            String codec = video.codec;
            List decodeHistory$iv = video.history;
            Boolean isSoftwareDecoder$iv = video.softwareDecoder;
            String videoProfile$iv = video.profile;
            // Codec and profile are joined with a space, with the profile in parentheses. An empty
            // result falls back to the unknown string just below.
            String videoCodecSummary$iv = ListUtils.joinToString(LongComparison.listOfNotNull(new String[]{codec,
                    videoProfile$iv != null ? InlineSupport.concat("(", videoProfile$iv, ")") : null}), " ", null,
                    null, null, 62);
            $composer.beginReplaceGroup(-1111388879);
            String codecLabel = videoCodecSummary$iv.length() == 0
                    ? CommonUtils.getStringResource(R.string.player_info_unknown, $composer) : videoCodecSummary$iv;
            $composer.endGroup(false);
            showInfoRow(R.string.player_info_codec, codecLabel, false, $composer, 0, 4);
            Number fps = video.frameRate;
            String fpsLabel;
            // Example: 1920 by 1080 with a frame rate gives "1920×1080 @ ", then
            // formatFloatTrimmed of the rate, then " fps". A null frame rate drops the whole
            // suffix.
            if (fps != null) {
                fpsLabel = InlineSupport.concat(" @ ", CommonUtils.formatFloatTrimmed(fps.floatValue()), " fps");
            } else {
                fpsLabel = null;
            }
            String fpsSuffix$iv = fpsLabel == null ? "" : fpsLabel;
            showInfoRow(R.string.player_info_size, video.width + "\u00d7" + video.height + fpsSuffix$iv, false,
                    $composer, 0, 4);
            Number bitrate = video.bitrate;
            String bitrateLabel;
            if (bitrate != null) {
                bitrateLabel = CommonUtils.formatBitrate(bitrate.intValue());
            } else {
                bitrateLabel = null;
            }
            if (bitrateLabel == null) {
                bitrateLabel = ComposeStrings.groupedString($composer, -1111380507, R.string.player_info_unknown,
                        $composer, false);
            } else {
                $composer.beginReplaceGroup(-1111382026);
                $composer.endGroup(false);
            }
            showInfoRow(R.string.player_info_bitrate, bitrateLabel, false, $composer, 0, 4);
            String videoRangeSummary$iv = video.range;
            if (videoRangeSummary$iv == null) {
                videoRangeSummary$iv = ComposeStrings.groupedString($composer, -1111378299,
                        R.string.player_info_unknown, $composer, false);
            } else {
                $composer.beginReplaceGroup(-1111378857);
                $composer.endGroup(false);
            }
            showInfoRow(R.string.player_info_range, videoRangeSummary$iv, false, $composer, 0, 4);
            // TRUE appends the software label in parentheses, FALSE appends the hardware label,
            // and null appends nothing.
            Boolean trueValue = Boolean.TRUE;
            String softwareLabel$iv;
            if (LongComparison.areEqual(isSoftwareDecoder$iv, trueValue)) {
                $composer.beginReplaceGroup(-1111375754);
                softwareLabel$iv = " (" + CommonUtils.getStringResource(R.string.player_info_software, $composer) + ")";
                $composer.endGroup(false);
            } else if (LongComparison.areEqual(isSoftwareDecoder$iv, Boolean.FALSE)) {
                $composer.beginReplaceGroup(-1111373322);
                softwareLabel$iv = " (" + CommonUtils.getStringResource(R.string.player_info_hardware, $composer) + ")";
                $composer.endGroup(false);
            } else {
                if (isSoftwareDecoder$iv != null) {
                    $composer.beginReplaceGroup(-1111377048);
                    $composer.endGroup(false);
                    WhenErrors.noBranchMatched();
                    return;
                }
                $composer.beginReplaceGroup(-92761950);
                $composer.endGroup(false);
                softwareLabel$iv = "";
            }
            String videoDecoderLabel$iv = video.decoder;
            if (videoDecoderLabel$iv == null) {
                videoDecoderLabel$iv = ComposeStrings.groupedString($composer, -1111368219,
                        R.string.player_info_unknown, $composer, false);
            } else {
                $composer.beginReplaceGroup(-1111368746);
                $composer.endGroup(false);
            }
            // The decoder row warns only when the software flag is TRUE.
            showInfoRow(R.string.player_info_decoder, videoDecoderLabel$iv + softwareLabel$iv,
                    LongComparison.areEqual(isSoftwareDecoder$iv, trueValue), $composer, 0, 0);
            showInfoRow(R.string.player_info_software_allowed, CommonUtils.getStringResource(
                    video.softwareAllowed ? R.string.player_info_yes : R.string.player_info_no, $composer), false,
                    $composer, 0, 4);
            // History is printed only when the list is non-empty: a header row with an empty
            // value, then one indented line per entry.
            if (!decodeHistory$iv.isEmpty()) {
                $composer.beginReplaceGroup(-92476066);
                // Passing 48 marks the value bits as settled, so the empty string is not compared.
                showInfoRow(R.string.player_info_history, "", false, $composer, 48, 4);
                // One formatter serves every entry in this pass and renders times in the default
                // time zone.
                DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ROOT);
                for (DecoderSwitch entry$iv : (List<DecoderSwitch>) decodeHistory$iv) {
                    String reason = entry$iv.reason;
                    String decoderSuffix$iv;
                    if (reason != null) {
                        decoderSuffix$iv = " \u00b7 ".concat(reason);
                    } else {
                        decoderSuffix$iv = null;
                    }
                    if (decoderSuffix$iv == null) {
                        decoderSuffix$iv = "";
                    }
                    String time$iv = timeFormat.format(new Date(entry$iv.timestamp));
                    String decoderName = entry$iv.decoderName;
                    long durationMs = entry$iv.durationMs;
                    // Each line starts with two spaces, then the HH:mm:ss time, a space, the
                    // decoder name, and the duration followed by " ms" in parentheses. When the
                    // entry has a reason, " · " and the reason are appended.
                    showInfoText(InlineSupport.builderOf("  ", time$iv, " ", decoderName, " (").append(durationMs)
                            .append(" ms)").append(decoderSuffix$iv).toString(), 0L, $composer, 0, 2);
                }
                $composer.endGroup(false);
            } else {
                $composer.beginReplaceGroup(-92160858);
                $composer.endGroup(false);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        RestartScope end = $composer.endRestartGroup();
        if (end != null) {
            end.block = new SingleArgRestart($changed, 12, video);
        }
    }

    // Пробрасывает проверяемое исключение, не объявляя его
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased. At the call site T is inferred as an unchecked
        // type, so a checked exception leaves without a throws clause. The declared
        // RuntimeException result is never returned; it only lets callers write throw.
        throw (T) thrown;
    }
}
