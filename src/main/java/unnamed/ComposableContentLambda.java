/*
 * A single three-argument function object whose behaviour is picked by the case index given to its
 * constructor, so one class serves many small UI callbacks. Cases 0 and 1 are measure functions:
 * each measures one child with a 10-unit inset on one axis and returns the layout result. Case 2
 * builds a modifier that attaches a draw lambda fed by two looping animations. Every other case is
 * a composable body that emits one piece of UI and returns Unit. Those composable branches share
 * one pattern: take the scope, the composer and an int of flags, ask the composer whether to run,
 * and otherwise call skipToGroupEnd.
 */
package unnamed;

import dev.zalvolio.tv.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposableContentLambda implements Function3 {
    /**
     * Set once in the constructor and never changed. It alone decides which branch invoke runs,
     * and any value outside 0 to 28 reaches the default branch.
     */
    public final int caseIndex;

    public ComposableContentLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        int index = this.caseIndex;
        // These values sit above the switch but only some branches read them: the empty map in
        // cases 0 and 1, changedBit in cases 3 and 4, the empty modifier in case 3 and the default
        // branch, and Unit in cases 3 onward.
        EmptyMapValue noAlignmentLines = EmptyMapValue.INSTANCE;
        int changedBit = 4;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        kotlin.Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
                LayoutMeasureScope measureScope = (LayoutMeasureScope) first;
                MeasurableNode measurable = (MeasurableNode) second;
                LayoutConstraints constraints = (LayoutConstraints) third;
                // The inset is 10 in the scope's own units, rounded to whole pixels by roundToPx.
                // If that returns 25, doubleInset is 50.
                int inset = measureScope.roundToPx(10.0f);
                long packedConstraints = constraints.packed;
                int doubleInset = inset * 2;
                // The child is measured with constraints from ConstraintsUtil.offset, with
                // doubleInset in its first slot and 0 in its second. The reported width then takes
                // doubleInset back off. With an inset of 25, a 300-wide child gives a 250-wide
                // layout, and the height passes through unchanged.
                MeasuredPlaceable placeable = measurable.measure(ConstraintsUtil.offset(doubleInset, 0, packedConstraints));
                int height = placeable.height;
                // InsetPlacementLambda gets the placeable, the single inset and 1. Case 1 passes 0
                // in that last slot.
                return measureScope.layout(placeable.width - doubleInset, height, noAlignmentLines, new InsetPlacementLambda(placeable, inset, 1));
            case 1:
                LayoutMeasureScope measureScope2 = (LayoutMeasureScope) first;
                MeasurableNode measurable2 = (MeasurableNode) second;
                LayoutConstraints constraints2 = (LayoutConstraints) third;
                int inset2 = measureScope2.roundToPx(10.0f);
                long packedConstraints2 = constraints2.packed;
                int doubleInset2 = inset2 * 2;
                // This mirrors case 0 with the axes swapped: doubleInset goes into the second slot
                // of offset and comes off the height. With an inset of 25, a 200-high child
                // reports 150, and the width is kept as measured.
                MeasuredPlaceable placeable2 = measurable2.measure(ConstraintsUtil.offset(0, doubleInset2, packedConstraints2));
                int height2 = placeable2.height - doubleInset2;
                return measureScope2.layout(placeable2.width, height2, noAlignmentLines, new InsetPlacementLambda(placeable2, inset2, 0));
            case 2:
                UiModifier baseModifier = (UiModifier) first;
                UiComposer composer2 = (UiComposer) second;
                ((Integer) third).getClass();
                // getClass() on a null reference throws NullPointerException. So this call, and
                // the one on the boxed flags before it, reject null arguments before any group is
                // started.
                baseModifier.getClass();
                // No path between here and endGroup(false) returns or branches away. So the group
                // opened here is always closed before the modifier is returned.
                composer2.startGroup(1214579506);
                // Rotating glow: angle and hue both loop forever.
                LoopingTransition transition = AnimationSupport.rememberLoopingTransition("roomGlow", composer2, 0);
                ScaleInterpolator scaleInterpolator = Interpolators.STANDARD;
                // Both animations run from 0 to 360 on the same transition. The first tween
                // argument is 6000 for the angle and 120000 for the hue, twenty times larger.
                AnimatedFloatState angle = AnimationSupport.animateFloat(transition, 0.0f, 360.0f, AnimationSpecs.repeatForever(AnimationSpecs.tween(6000, scaleInterpolator, 2), 6), "roomGlowAngle", composer2, 29112, 0);
                AnimatedFloatState hue = AnimationSupport.animateFloat(transition, 0.0f, 360.0f, AnimationSpecs.repeatForever(AnimationSpecs.tween(120000, scaleInterpolator, 2), 6), "roomGlowHue", composer2, 29112, 0);
                // The bitwise | rather than || means both changed() calls are always made, even
                // when the first one already returns true.
                boolean stateChanged = composer2.changed(angle) | composer2.changed(hue);
                Object remembered = composer2.rememberedValue();
                // The draw lambda is rebuilt only when either state object reports a change or the
                // slot still holds EmptySlot.VALUE. Otherwise the stored lambda is reused across
                // recompositions.
                if (stateChanged || remembered == EmptySlot.VALUE) {
                    remembered = new GlowDrawLambda(angle, hue, 0);
                    composer2.updateRememberedValue(remembered);
                }
                // The cast relies on the slot holding the GlowDrawLambda stored just above.
                UiModifier glowModifier = AnimationSupport.applyDrawing(baseModifier, (Function1) remembered);
                composer2.endGroup(false);
                return glowModifier;
            case 3:
                TintedScope tintedScope = (TintedScope) first;
                UiComposer composer3 = (UiComposer) second;
                int flags3 = (Integer) third;
                // When flags has neither bit 1 nor bit 2 set, the branch asks the composer itself
                // whether tintedScope changed. It ORs in 4 (changedBit) if so and 2 if not. Flags
                // that already carry either bit are left as given.
                if ((flags3 & 6) == 0) {
                    flags3 |= !composer3.changed(tintedScope) ? 2 : changedBit;
                }
                // The second argument is false only when flags & 0x13 equals 18. With incoming
                // flags 16 and an unchanged scope, flags becomes 18 and the argument is false.
                // With a changed scope flags becomes 20, flags & 0x13 is 16, and the argument is
                // true. A false result from shouldExecute leads to skipToGroupEnd instead of
                // rendering.
                if (composer3.shouldExecute(flags3 & 1, (flags3 & 0x13) != 18)) {
                    // The modifier chain is built from the inside out. First it pads symmetrically
                    // by DividerDimens.verticalPadding in the second padding slot, then fills the
                    // full width, takes DividerDimens.thickness as height, and finally fills with
                    // the scope's tint on ShapeDefaults.BASE_SHAPE.
                    SpacerBox.render(BackgroundModifiers.background(SizeModifiers.height(SizeModifiers.fillWidthFraction(PaddingModifiers.paddingSymmetric(emptyModifier, 0.0f, DividerDimens.verticalPadding, 1), 1.0f), DividerDimens.thickness), tintedScope.tint, ShapeDefaults.BASE_SHAPE), composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 4:
                ContentScope contentScope = (ContentScope) first;
                UiComposer composer4 = (UiComposer) second;
                int flags4 = (Integer) third;
                if ((flags4 & 6) == 0) {
                    flags4 |= !composer4.changed(contentScope) ? 2 : changedBit;
                }
                if (composer4.shouldExecute(flags4 & 1, (flags4 & 0x13) != 18)) {
                    // Only bits 1 to 3 of the flags (mask 0xe) are forwarded, so ScopedContent
                    // receives the changed bits set above but not bit 0 or the higher bits. Every
                    // optional parameter is left at null, 0 or false.
                    ScopedContent.render(contentScope, null, null, null, null, 0.0f, false, composer4, flags4 & 0xe);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 5:
                ActionScope actionScope = (ActionScope) first;
                UiComposer composer5 = (UiComposer) second;
                int flags5 = (Integer) third;
                // As in case 2, getClass() makes a null scope throw before the composer is
                // touched. The later list branches do the same.
                actionScope.getClass();
                // Unlike cases 3 and 4, these branches never ask the composer about the scope, and
                // the mask 0x11 means only bits 0 and 4 count. Flags 16 gives false, while 0, 1 or
                // 17 give true.
                if (composer5.shouldExecute(flags5 & 1, (flags5 & 0x11) != 16)) {
                    // The refresh icon is tinted with the foreground color at alpha 0.8. Its label
                    // is read from the tv_hero_refresh resource through the composer.
                    IconView.draw(ThrowHelper.refreshIcon(), CommonUtils.getStringResource(R.string.tv_hero_refresh, composer5), null, ColorValues.withAlpha(0.8f, ColorValues.FOREGROUND), composer5, 3072, 4);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 6:
                ListItemScope itemScope6 = (ListItemScope) first;
                UiComposer composer6 = (UiComposer) second;
                int flags6 = (Integer) third;
                itemScope6.getClass();
                if (composer6.shouldExecute(flags6 & 1, (flags6 & 0x11) != 16)) {
                    String stringResource = CommonUtils.getStringResource(R.string.tv_series_no_episodes, composer6);
                    long dimmedColor = ColorValues.withAlpha(0.65f, ColorValues.FOREGROUND);
                    // The style is whatever typography the composer returns for
                    // TypographyLocal.CURRENT at this point, so the text follows that value rather
                    // than a fixed style.
                    TextStyleValue bodyStyle = ((TypographySet) composer6.consume(TypographyLocal.CURRENT)).bodyStyle;
                    // Only the text, a 24-unit padding in the second side slot, the color dimmed
                    // to alpha 0.65 and the body style are set. The other arguments stay at 0,
                    // null or false.
                    TextComponent.render(stringResource, PaddingModifiers.paddingSides(EmptyModifier.INSTANCE, 0.0f, 24.0f, 0.0f, 0.0f, 13), dimmedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer6, 432, 0, 131064);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            case 7:
                ListItemScope itemScope7 = (ListItemScope) first;
                UiComposer composer7 = (UiComposer) second;
                int flags7 = (Integer) third;
                itemScope7.getClass();
                if (composer7.shouldExecute(flags7 & 1, (flags7 & 0x11) != 16)) {
                    String stringResource2 = CommonUtils.getStringResource(R.string.tv_settings, composer7);
                    long titleColor = ColorValues.FOREGROUND;
                    long titleSize = TextSizes.sp(30);
                    FontWeightValue titleWeight = FontWeightValue.TITLE;
                    // This has the same call shape as the no-episodes text but uses an explicit 30
                    // sp size, the title weight and an 18-unit padding in the last side slot, with
                    // no style object.
                    TextComponent.render(stringResource2, PaddingModifiers.paddingSides(EmptyModifier.INSTANCE, 0.0f, 0.0f, 0.0f, 18.0f, 7), titleColor, titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 1597872, 0, 262056);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            // Cases 8 to 27 each render one fixed settings row. Only the string resource and the
            // SettingsWidgets function change from case to case.
            case 8:
                ListItemScope itemScope8 = (ListItemScope) first;
                UiComposer composer8 = (UiComposer) second;
                int flags8 = (Integer) third;
                itemScope8.getClass();
                if (composer8.shouldExecute(flags8 & 1, (flags8 & 0x11) != 16)) {
                    SettingsWidgets.SectionTitle(CommonUtils.getStringResource(R.string.tv_settings_search, composer8), composer8, 0);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            case 9:
                ListItemScope itemScope9 = (ListItemScope) first;
                UiComposer composer9 = (UiComposer) second;
                int flags9 = (Integer) third;
                itemScope9.getClass();
                if (composer9.shouldExecute(flags9 & 1, (flags9 & 0x11) != 16)) {
                    SettingsWidgets.SectionTitle(CommonUtils.getStringResource(R.string.tv_settings_profile, composer9), composer9, 0);
                } else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            case 10:
                ListItemScope itemScope10 = (ListItemScope) first;
                UiComposer composer10 = (UiComposer) second;
                int flags10 = (Integer) third;
                itemScope10.getClass();
                if (composer10.shouldExecute(flags10 & 1, (flags10 & 0x11) != 16)) {
                    SettingsWidgets.SectionTitle(CommonUtils.getStringResource(R.string.tv_settings_playback_log, composer10), composer10, 0);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 11:
                ListItemScope itemScope11 = (ListItemScope) first;
                UiComposer composer11 = (UiComposer) second;
                int flags11 = (Integer) third;
                itemScope11.getClass();
                if (composer11.shouldExecute(flags11 & 1, (flags11 & 0x11) != 16)) {
                    // Cases 11, 14, 17, 21 and 23 call SettingsCaption where the neighbouring rows
                    // call SectionTitle. The rest of each branch is identical.
                    SettingsWidgets.SettingsCaption(CommonUtils.getStringResource(R.string.tv_settings_playback_log_detail, composer11), composer11, 0);
                } else {
                    composer11.skipToGroupEnd();
                }
                return unit;
            case 12:
                ListItemScope itemScope12 = (ListItemScope) first;
                UiComposer composer12 = (UiComposer) second;
                int flags12 = (Integer) third;
                itemScope12.getClass();
                if (composer12.shouldExecute(flags12 & 1, (flags12 & 0x11) != 16)) {
                    // This row reads no string resource: PlaybackLogDetail is handed null and 6
                    // instead.
                    SettingsWidgets.PlaybackLogDetail(null, composer12, 6);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 13:
                ListItemScope itemScope13 = (ListItemScope) first;
                UiComposer composer13 = (UiComposer) second;
                int flags13 = (Integer) third;
                itemScope13.getClass();
                if (composer13.shouldExecute(flags13 & 1, (flags13 & 0x11) != 16)) {
                    SettingsWidgets.SectionTitle(CommonUtils.getStringResource(R.string.tv_settings_tabs, composer13), composer13, 0);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 14:
                ListItemScope itemScope14 = (ListItemScope) first;
                UiComposer composer14 = (UiComposer) second;
                int flags14 = (Integer) third;
                itemScope14.getClass();
                if (composer14.shouldExecute(flags14 & 1, (flags14 & 0x11) != 16)) {
                    SettingsWidgets.SettingsCaption(CommonUtils.getStringResource(R.string.tv_settings_tabs_detail, composer14), composer14, 0);
                } else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            case 15:
                ListItemScope itemScope15 = (ListItemScope) first;
                UiComposer composer15 = (UiComposer) second;
                int flags15 = (Integer) third;
                itemScope15.getClass();
                if (composer15.shouldExecute(flags15 & 1, (flags15 & 0x11) != 16)) {
                    SettingsWidgets.SectionTitle(CommonUtils.getStringResource(R.string.tv_settings_playback, composer15), composer15, 0);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 16:
                ListItemScope itemScope16 = (ListItemScope) first;
                UiComposer composer16 = (UiComposer) second;
                int flags16 = (Integer) third;
                itemScope16.getClass();
                if (composer16.shouldExecute(flags16 & 1, (flags16 & 0x11) != 16)) {
                    SettingsWidgets.SectionTitle(CommonUtils.getStringResource(R.string.tv_settings_artwork, composer16), composer16, 0);
                } else {
                    composer16.skipToGroupEnd();
                }
                return unit;
            case 17:
                ListItemScope itemScope17 = (ListItemScope) first;
                UiComposer composer17 = (UiComposer) second;
                int flags17 = (Integer) third;
                itemScope17.getClass();
                if (composer17.shouldExecute(flags17 & 1, (flags17 & 0x11) != 16)) {
                    SettingsWidgets.SettingsCaption(CommonUtils.getStringResource(R.string.tv_settings_channel_logos_attribution, composer17), composer17, 0);
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            case 18:
                ListItemScope itemScope18 = (ListItemScope) first;
                UiComposer composer18 = (UiComposer) second;
                int flags18 = (Integer) third;
                itemScope18.getClass();
                if (composer18.shouldExecute(flags18 & 1, (flags18 & 0x11) != 16)) {
                    SettingsWidgets.SectionTitle(CommonUtils.getStringResource(R.string.tv_settings_sources, composer18), composer18, 0);
                } else {
                    composer18.skipToGroupEnd();
                }
                return unit;
            case 19:
                ListItemScope itemScope19 = (ListItemScope) first;
                UiComposer composer19 = (UiComposer) second;
                int flags19 = (Integer) third;
                itemScope19.getClass();
                if (composer19.shouldExecute(flags19 & 1, (flags19 & 0x11) != 16)) {
                    SettingsWidgets.SectionTitle(CommonUtils.getStringResource(R.string.tv_settings_scripts, composer19), composer19, 0);
                } else {
                    composer19.skipToGroupEnd();
                }
                return unit;
            case 20:
                ListItemScope itemScope20 = (ListItemScope) first;
                UiComposer composer20 = (UiComposer) second;
                int flags20 = (Integer) third;
                itemScope20.getClass();
                if (composer20.shouldExecute(flags20 & 1, (flags20 & 0x11) != 16)) {
                    SettingsWidgets.SectionTitle(CommonUtils.getStringResource(R.string.tv_settings_categories, composer20), composer20, 0);
                } else {
                    composer20.skipToGroupEnd();
                }
                return unit;
            case 21:
                ListItemScope itemScope21 = (ListItemScope) first;
                UiComposer composer21 = (UiComposer) second;
                int flags21 = (Integer) third;
                itemScope21.getClass();
                if (composer21.shouldExecute(flags21 & 1, (flags21 & 0x11) != 16)) {
                    SettingsWidgets.SettingsCaption(CommonUtils.getStringResource(R.string.tv_settings_category_whose, composer21), composer21, 0);
                } else {
                    composer21.skipToGroupEnd();
                }
                return unit;
            case 22:
                ListItemScope itemScope22 = (ListItemScope) first;
                UiComposer composer22 = (UiComposer) second;
                int flags22 = (Integer) third;
                itemScope22.getClass();
                if (composer22.shouldExecute(flags22 & 1, (flags22 & 0x11) != 16)) {
                    SettingsWidgets.SectionTitle(CommonUtils.getStringResource(R.string.tv_settings_metadata, composer22), composer22, 0);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            case 23:
                ListItemScope itemScope23 = (ListItemScope) first;
                UiComposer composer23 = (UiComposer) second;
                int flags23 = (Integer) third;
                itemScope23.getClass();
                if (composer23.shouldExecute(flags23 & 1, (flags23 & 0x11) != 16)) {
                    SettingsWidgets.SettingsCaption(CommonUtils.getStringResource(R.string.tv_settings_tmdb_attribution, composer23), composer23, 0);
                } else {
                    composer23.skipToGroupEnd();
                }
                return unit;
            case 24:
                ListItemScope itemScope24 = (ListItemScope) first;
                UiComposer composer24 = (UiComposer) second;
                int flags24 = (Integer) third;
                itemScope24.getClass();
                if (composer24.shouldExecute(flags24 & 1, (flags24 & 0x11) != 16)) {
                    SettingsWidgets.SectionTitle(CommonUtils.getStringResource(R.string.tv_settings_backup, composer24), composer24, 0);
                } else {
                    composer24.skipToGroupEnd();
                }
                return unit;
            case 25:
                ListItemScope itemScope25 = (ListItemScope) first;
                UiComposer composer25 = (UiComposer) second;
                int flags25 = (Integer) third;
                itemScope25.getClass();
                if (composer25.shouldExecute(flags25 & 1, (flags25 & 0x11) != 16)) {
                    SettingsWidgets.SectionTitle(CommonUtils.getStringResource(R.string.tv_settings_updates, composer25), composer25, 0);
                } else {
                    composer25.skipToGroupEnd();
                }
                return unit;
            case 26:
                ListItemScope itemScope26 = (ListItemScope) first;
                UiComposer composer26 = (UiComposer) second;
                int flags26 = (Integer) third;
                itemScope26.getClass();
                if (composer26.shouldExecute(flags26 & 1, (flags26 & 0x11) != 16)) {
                    SettingsWidgets.SectionTitle(CommonUtils.getStringResource(R.string.tv_settings_about, composer26), composer26, 0);
                } else {
                    composer26.skipToGroupEnd();
                }
                return unit;
            case 27:
                ListItemScope itemScope27 = (ListItemScope) first;
                UiComposer composer27 = (UiComposer) second;
                int flags27 = (Integer) third;
                itemScope27.getClass();
                if (composer27.shouldExecute(flags27 & 1, (flags27 & 0x11) != 16)) {
                    // VersionInfo gets only 0 and the composer, so this row also looks up no
                    // string here.
                    SettingsWidgets.VersionInfo(0, composer27);
                } else {
                    composer27.skipToGroupEnd();
                }
                return unit;
            case 28:
                ListItemScope itemScope28 = (ListItemScope) first;
                UiComposer composer28 = (UiComposer) second;
                int flags28 = (Integer) third;
                itemScope28.getClass();
                if (composer28.shouldExecute(flags28 & 1, (flags28 & 0x11) != 16)) {
                    String stringResource3 = CommonUtils.getStringResource(R.string.tv_settings_category_leave, composer28);
                    long hintColor = ColorValues.withAlpha(0.45f, ColorValues.FOREGROUND);
                    long hintSize = TextSizes.sp(12);
                    // A smaller, fainter line than the titles: 12 sp at alpha 0.45, with an 8-unit
                    // padding in the last side slot.
                    TextComponent.render(stringResource3, PaddingModifiers.paddingSides(EmptyModifier.INSTANCE, 0.0f, 0.0f, 0.0f, 8.0f, 7), hintColor, hintSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 25008, 0, 262120);
                } else {
                    composer28.skipToGroupEnd();
                }
                return unit;
            // Reached for caseIndex 29 and for every other value outside 0 to 28, negatives
            // included.
            default:
                ListItemScope itemScope29 = (ListItemScope) first;
                UiComposer composer29 = (UiComposer) second;
                int flags29 = (Integer) third;
                itemScope29.getClass();
                if (composer29.shouldExecute(flags29 & 1, (flags29 & 0x11) != 16)) {
                    String stringResource4 = CommonUtils.getStringResource(R.string.tv_sources_title, composer29);
                    long sourcesColor = ColorValues.FOREGROUND;
                    long sourcesSize = TextSizes.sp(30);
                    FontWeightValue sourcesWeight = FontWeightValue.TITLE;
                    int sourcesWidth = SizeConstants.width;
                    // Unlike the case 7 title, which pads the empty modifier alone, this title is
                    // first fixed to a width of 720 and only then gets the 18-unit padding.
                    TextComponent.render(stringResource4, PaddingModifiers.paddingSides(SizeModifiers.width(emptyModifier, 720.0f), 0.0f, 0.0f, 0.0f, 18.0f, 7), sourcesColor, sourcesSize, sourcesWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 1597824, 0, 262056);
                } else {
                    composer29.skipToGroupEnd();
                }
                return unit;
        }
    }
}
