/*
 * Compose-style content lambda: invoke takes a composer and change flags and, unless the call can
 * be skipped, builds one modifier chain and two nested box nodes around the given content. The
 * chain applies an animated scale whose duration follows the latest interaction, a border, an
 * animated z-index, an optional glow, an elevation-tinted background and a remembered elevation
 * layer. The outer box carries that chain, and the inner box holds the content under its own
 * remembered layer. Every startGroup and startNode is matched by an endGroup, so the group stack
 * is balanced when invoke returns.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoSurfaceContent extends LambdaBase implements Function2 {

    public final long containerColor;
    public final UiModifier modifier;
    public final float scaleTarget;
    public final InteractionFeed transitionState;
    public final SurfaceShape shape;
    public final FocusColor focusColor;
    public final GlowSpec glow;
    public final float elevation;
    public final ObservableState enabledState;
    public final ContentSlot content;

    public VideoSurfaceContent(long containerColor, UiModifier modifier, float scaleTarget, InteractionFeed transitionState,
                               SurfaceShape shape, FocusColor focusColor, GlowSpec glow, float elevation,
                               ObservableState enabledState, ContentSlot content) {
        // The arity of 2 matches Function2's two arguments, the composer and the change flags.
        super(2);
        this.containerColor = containerColor;
        this.modifier = modifier;
        this.scaleTarget = scaleTarget;
        this.transitionState = transitionState;
        this.shape = shape;
        this.focusColor = focusColor;
        this.glow = glow;
        this.elevation = elevation;
        this.enabledState = enabledState;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        UiComposer composer = (UiComposer) o1;
        int changedFlags = ((Number) o2).intValue();
        Integer zero = 0;
        // When the low two bits of the flags equal 2 and the composer is skipping, the whole body
        // is skipped to the group end and nothing is rebuilt.
        if ((changedFlags & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The z-index animates to 0.5 while enabledState is true and to 0 otherwise, and it is
            // applied later in the chain.
            FloatSource zIndexAnimation = Animatables.animateFloat(
                    ((Boolean) enabledState.getValue()).booleanValue() ? 0.5F : 0.0F, null, "zIndex", composer, 3072, 22);
            float tonalElevation = ((DpValue) composer.readLocal(ColorTokens.LOCAL_TONAL_ELEVATION)).value;
            // The background is the container color adjusted for the tonal elevation read from the
            // composition locals.
            long background = ColorTokens.surfaceColorAt(this.containerColor, tonalElevation, composer);
            composer.startGroup(1720087802);
            // The initial value is a PrependEvent, so before any interaction arrives the duration
            // stays at 300 ms.
            PagingEvent interaction = (PagingEvent) ComposeFlows.collectAsState(
                    this.transitionState.interactions, new PrependEvent(), null, composer, 2).getValue();
            boolean isPrepend = interaction instanceof PrependEvent;
            // Scale animation duration depends on the latest interaction.
            int durationMs = 300;
            // A DropPrependEvent gives 500 ms, a RefreshEvent gives 120 ms, and a PrependEvent or
            // any other event keeps 300 ms.
            if (!isPrepend) {
                if (interaction instanceof DropPrependEvent) {
                    durationMs = 500;
                } else if (interaction instanceof RefreshEvent) {
                    durationMs = 120;
                }
            }
            MotionSpec motionSpec = ComposeHelpers.tween(durationMs, SurfaceEasing.STANDARD, 2);
            FloatSource scaleAnimation = Animatables.animateFloat(scaleTarget, motionSpec, "tv-surface-scale", composer, 3072, 20);
            // The same animated value is read for both axes, so the surface scales uniformly about
            // the centre origin.
            float scaleX = ((Number) scaleAnimation.getValue()).floatValue();
            float scaleY = ((Number) scaleAnimation.getValue()).floatValue();
            long origin = TransformOrigins.CENTER;
            ShapeSpec rectangle = Shapes.RECTANGLE;
            long shadowColor = ShadowDefaults.COLOR;
            UiModifier scaled = ComposeHelpers.graphicsLayer(modifier, scaleX, scaleY, 1.0F, origin, rectangle, false,
                    shadowColor, shadowColor);
            composer.endGroup(false);
            composer.startGroup(-463445277);
            long borderColor = ColorTokens.surfaceColorAt(focusColor.color, 0.0F, composer);
            float borderWidth = ((DensityInfo) composer.readLocal(LocalValues.DENSITY)).toPx(0.0F);
            SurfaceShape surfaceShape;
            SurfaceBorder border = new SurfaceBorder(surfaceShape = this.shape, borderWidth, borderColor);
            composer.endGroup(false);
            UiModifier bordered = scaled.then(border);
            float zIndex = ((Number) zIndexAnimation.getValue()).floatValue();
            UiModifier layered = bordered.then(new ZIndexModifier(zIndex));
            GlowSpec noGlow = GlowSpec.NONE;
            GlowSpec glow = this.glow;
            // The glow modifier is used only when glow differs from GlowSpec.NONE; otherwise an
            // empty modifier takes its place.
            boolean glowDisabled = CoreHelpers.areEqual(glow, noGlow);
            UiModifier glowModifier = new GlowModifier(surfaceShape, glow);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // The chain order is scale, border, z-index, glow and then background, and the layer
            // block wraps the result.
            UiModifier withBackground = Backgrounds.background(layered.then(glowDisabled ? emptyModifier : glowModifier),
                    background, surfaceShape);
            composer.startGroup(-1618655552);
            float elevation = this.elevation;
            // The remembered layer block is rebuilt when elevation or shape changed or when
            // nothing is remembered yet; otherwise it is reused. The non-short-circuit | makes
            // both changed calls run every time.
            boolean invalid = composer.changed(elevation) | composer.changed(surfaceShape);
            Object cachedLayer = composer.rememberedValue();
            EmptyValue empty = ComposerDefaults.EMPTY;
            if (invalid || cachedLayer == empty) {
                cachedLayer = new ElevationLayerBlock(elevation, surfaceShape);
                composer.updateRememberedValue(cachedLayer);
            }
            LayerBlock layerBlock = (LayerBlock) cachedLayer;
            composer.endGroup(false);
            UiModifier outerModifier = ComposeHelpers.graphicsLayerBlock(withBackground, layerBlock);

            // Outer box
            composer.startGroup(733328855);
            BoxAlignment alignment = Alignments.DEFAULT_BOX;
            MeasureRule outerMeasureRule = BoxLayouts.measurePolicy(alignment, true, composer, 48);
            composer.startGroup(-1323940314);
            // The key hash is applied to the node only when inserting or when it differs from the
            // remembered one.
            int outerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap outerLocals = composer.currentLocals();
            NodeConstructor nodeFactory = UiNodeOps.CONSTRUCTOR;
            MaterializerBlock outerMaterializer = new MaterializerBlock(outerModifier);
            ContentSlot outerContent = new ContentSlot(-511438721, outerMaterializer, true);
            // While inserting, a new node is created from the constructor; on later passes the
            // existing node is reused.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeOps.SET_MEASURE_POLICY;
            NodeUpdater.set(setMeasurePolicy, composer, outerMeasureRule);
            NodeSetter setLocals = UiNodeOps.SET_LOCALS;
            NodeUpdater.set(setLocals, composer, outerLocals);
            NodeSetter setKeyHash = UiNodeOps.SET_KEY_HASH;
            if (composer.inserting || !CoreHelpers.areEqual(composer.rememberedValue(), outerKeyHash)) {
                composer.updateRememberedValue(outerKeyHash);
                composer.apply(setKeyHash, outerKeyHash);
            }
            outerContent.invoke(new SkippableUpdate(composer), composer, zero);
            composer.startGroup(2058660585);
            composer.startGroup(-900243014);
            boolean alwaysChanged = composer.changed(true);
            Object cachedInnerLayer = composer.rememberedValue();
            // The inner layer block is rebuilt when changed(true) reports a change or when nothing
            // is remembered yet.
            if (alwaysChanged || cachedInnerLayer == empty) {
                cachedInnerLayer = new PresetLayerBlock(1, 17);
                composer.updateRememberedValue(cachedInnerLayer);
            }
            LayerBlock innerLayerBlock = (LayerBlock) cachedInnerLayer;
            composer.endGroup(false);
            UiModifier innerModifier = ComposeHelpers.graphicsLayerBlock(emptyModifier, innerLayerBlock);

            // Inner box holding the content
            composer.startGroup(733328855);
            MeasureRule innerMeasureRule = BoxLayouts.measurePolicy(alignment, false, composer, 0);
            composer.startGroup(-1323940314);
            int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap innerLocals = composer.currentLocals();
            MaterializerBlock innerMaterializer = new MaterializerBlock(innerModifier);
            ContentSlot innerContent = new ContentSlot(-511438721, innerMaterializer, true);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, innerMeasureRule);
            NodeUpdater.set(setLocals, composer, innerLocals);
            if (composer.inserting || !CoreHelpers.areEqual(composer.rememberedValue(), innerKeyHash)) {
                composer.updateRememberedValue(innerKeyHash);
                composer.apply(setKeyHash, innerKeyHash);
            }
            innerContent.invoke(new SkippableUpdate(composer), composer, zero);
            composer.startGroup(2058660585);
            Integer six = 6;
            // The caller's content runs inside the inner box with DefaultBoxScope.
            content.invoke(DefaultBoxScope.INSTANCE, composer, six);
            // These close the open groups in reverse order. Tracing back from here: 709 closes
            // 706, 710 closes the inner startNode, 711 and 712 close 688 and 686, 713 closes 673,
            // 714 closes the outer startNode, and 715 and 716 close 651 and 648. Only the two node
            // closes pass true.
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(false);
            composer.endGroup(false);
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(false);
            composer.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
