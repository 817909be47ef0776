/*
 * Owns one media player engine and the state around it. The constructor builds an HTTP-backed data
 * source factory, the state flows and default settings, and then createPlayer assembles the engine
 * from them. restart resets the per-session fields, relaunches the stats job, publishes a
 * BUFFERING state and calls preparePlayback, which prepares the engine and sets play-when-ready.
 * seekTo, selectTrack and applySubtitleStyle adjust the running engine. The static helpers turn a
 * request into a MediaEntry and list track options under trackGroupKey keys, and selectTrack later
 * matches those same keys. release cancels the playbackJob, loadJob and stopJob before releasing
 * the engine.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class PlaybackController {

    private static final PlaybackControllerCompanion Companion;

    /**
     * Volatile, so a write made on one thread is visible to reads on other threads; restart sets
     * it back to false.
     */
    public volatile boolean isLive;

    /**
     * restart resets this to 0 together with currentTrackIndex.
     */
    public int retryCount;

    public LaunchedJob pendingJob;

    public LaunchedJob playbackJob;

    public LaunchedJob watchJob;

    public LaunchedJob loadJob;

    public LaunchedJob stopJob;

    public boolean isPlaybackStarted;

    /**
     * Set by restart from SystemClock.uptimeMillis at the start of each session.
     */
    public long startTimeMs;

    public PlaybackErrorKind playbackError;

    /**
     * Holds a PlaybackErrorInfo. buildDiagnostics reads its httpStatus and hostUnreachable, and
     * restart clears it to null.
     */
    public PlaybackErrorInfo currentMedia;

    public String errorMessage;

    public int bufferedPercent;

    public int stallRecoveries;

    public String currentUrl;

    public int currentTrackIndex;

    public boolean stopped;

    public boolean seekPending;

    public int videoWidth;

    public int videoHeight;

    public int videoRotation;

    // Per-media values PlaybackViewModel resets when it hands the player new media: the first
    // frame, the rebuffer count, the last formats, and how many engines the controller has built.
    public boolean firstFrameRendered;

    public int bufferingCount;

    public li1 lastVideoFormat;

    public li1 lastAudioFormat;

    public int playerGeneration;

    public SurfaceView surfaceView;

    public SubtitleOverlay subtitleView;

    public final TaskScope scope;

    public final Context appContext;

    public final ExoPlayerBuilder dataSourceFactory;

    /**
     * AtomicLong gives atomic, visible reads and writes without locking. restart sets both this
     * and durationMs to 0, and buildDiagnostics reports the current value.
     */
    public final AtomicLong lastPositionMs;

    public final AtomicLong durationMs;

    public final MutableFlow<PlayerState> mutableState;

    /**
     * Assigned the very same object as mutableState, so a write through either reference changes
     * one shared state.
     */
    public final MutableFlow<PlayerState> stateFlow;

    public final ReadOnlyFlow<PlayerState> state;

    /**
     * Only createPlayer reads this, to cap the video bitrate, so a change here affects engines
     * built afterwards and not the current one.
     */
    public TrackPreferences trackParameters;

    public PlayerConfig settings;

    public List tracks;

    /**
     * Replaced by applySubtitleStyle and read by buildSubtitleStyle.
     */
    public CaptionColors captionColors;

    public final PlaybackListener listener;

    public final CodecMonitor analytics;

    public final MutableFlow<StatsSnapshot> uiStateFlow;

    public final ReadOnlyFlow uiStateShared;

    /**
     * Built at the end of the constructor. Every playback method here calls into it, and release
     * releases it without clearing the field.
     */
    public PlayerEngine exoPlayer;

    public PlaybackController(Context context, TaskScope scope, HttpClient httpClient) {
        this.scope = scope;
        this.appContext = context.getApplicationContext();

        // Wraps the injected client with a fixed user agent. The resulting ExoPlayerBuilder
        // becomes dataSourceFactory, which createPlayer hands to each source factory it builds.
        HttpSourceFactory httpSourceFactory = new HttpSourceFactory();
        httpSourceFactory.client = httpClient;
        httpSourceFactory.request = new HttpRequest(1);
        httpSourceFactory.userAgent = "StreamViewClient";
        ExoPlayerBuilder upstreamFactory = new ExoPlayerBuilder(this.appContext, httpSourceFactory);
        upstreamFactory.transferListener = new PlayerFactoryListener(this);
        this.dataSourceFactory = upstreamFactory;
        this.lastPositionMs = new AtomicLong(0L);
        this.durationMs = new AtomicLong(0L);
        this.mutableState = MutableFlows.create(new PlayerState(null, 262143));
        this.stateFlow = this.mutableState;
        this.state = StateFlows.createLazy(this.mutableState);

        this.trackParameters = new TrackPreferences();
        BufferMode bufferMode = BufferMode.BALANCED;
        this.settings = new PlayerConfig(bufferMode, true);
        this.tracks = EmptyItems.INSTANCE;
        this.captionColors = new CaptionColors(31);
        this.listener = new PlaybackListener(19, this);
        this.analytics = new CodecMonitor(this.appContext);
        this.uiStateFlow = MutableFlows.create(null);
        this.uiStateShared = StateFlows.createLazy(this.uiStateFlow);
        // This must be the last step, because createPlayer reads appContext, listener, analytics,
        // dataSourceFactory and trackParameters, all of which are assigned above; calling it
        // earlier would hand it unset fields.
        this.exoPlayer = createPlayer(this.settings);
    }

    static {
        Companion = new PlaybackControllerCompanion();
    }

    // Builds the "type:id:language" key that identifies a track group.
    public static String trackGroupKey(TrackGroupInfo trackGroup) {
        TrackGroupData group = trackGroup.group;
        int type = group.type;
        String id = group.id;
        // Only the first format's language counts, so formats needs at least one entry. A null
        // language becomes "und": for example, type 3, id "1" and no language give "3:1:und".
        String language = group.formats[0].language;
        return type + ":" + id + ":" + (language == null ? "und" : language);
    }

    /**
     * Produces a MediaEntry with an empty id and default clipping, live, metadata and request
     * settings. It adds a playback configuration only when the request carries a url.
     */
    public static MediaEntry buildMediaItem(MediaItem request, String mimeType) {
        ClippingBuilder clippingBuilder = new ClippingBuilder();
        new EmptyValue();
        List streamKeys = Collections.EMPTY_LIST;
        ItemSequence emptyItems = ImmutableItems.EMPTY;
        ItemMap emptyMap = ItemMap.EMPTY;
        LiveConfigBuilder liveConfigBuilder = new LiveConfigBuilder();
        RequestInfo requestInfo = RequestInfo.EMPTY;
        String url = request.url;
        Uri uri = url == null ? null : Uri.parse(url);
        // An explicit mimeType is kept as it is; only null triggers inference from request.url.
        String resolvedMimeType = mimeType == null ? MediaFormats.inferMimeType(request.url) : mimeType;
        Iterable subtitles = request.subtitles;
        // The list is presized from the subtitle collection, with 10 as the fallback capacity.
        int capacity = CollectionUtils.sizeOrDefault(subtitles, 10);
        ArrayList subtitleConfigs = new ArrayList<>(capacity);
        for (SubtitleTrack track : (Iterable<SubtitleTrack>) subtitles) {
            Uri subtitleUri = Uri.parse(track.url);
            SubtitleConfigBuilder builder = new SubtitleConfigBuilder(0);
            builder.uri = subtitleUri;
            builder.mimeType = MimeTypeUtils.normalize(track.mimeType);
            builder.language = track.language;
            builder.label = track.label;
            // Only tracks marked autoSelect get selection flag 1.
            builder.selectionFlags = track.autoSelect ? 1 : 0;
            subtitleConfigs.add(new SubtitleConfig(builder));
        }
        ImmutableItems subtitleList = ImmutableItems.copyOf(subtitleConfigs);
        // With a null url there is no LocalConfig, so the entry carries no uri, no mime type and
        // no subtitles, even when subtitle tracks were built.
        LocalConfig localConfig = uri != null
                ? new LocalConfig(uri, resolvedMimeType, null, streamKeys, subtitleList, -9223372036854775807L)
                : null;
        return new MediaEntry("", new ClippingSettings(clippingBuilder), localConfig, new LiveConfig(liveConfigBuilder),
                MediaDetails.EMPTY, requestInfo);
    }

    /**
     * Works in two passes. The first keeps groups of the requested type that have at least one
     * track (length > 0). The second maps each kept group, in its original order, to a TrackOption
     * keyed by trackGroupKey.
     */
    public static ArrayList getTracksOfType(Track trackList, int type) {
        ImmutableItems groups = trackList.groups;
        ArrayList matching = new ArrayList<>();
        int size = groups.size();
        int index = 0;
        while (index < size) {
            Object item = groups.get(index);
            index++;
            TrackGroupInfo info = (TrackGroupInfo) item;
            if (info.group.type == type && info.length > 0) {
                matching.add(item);
            }
        }

        int capacity = CollectionUtils.sizeOrDefault(matching, 10);
        ArrayList result = new ArrayList<>(capacity);
        int matchingSize = matching.size();
        int position = 0;
        while (position < matchingSize) {
            Object item = matching.get(position);
            position++;
            TrackGroupInfo info = (TrackGroupInfo) item;
            FormatInfo format = info.group.formats[0];
            String language = format.language;
            String trackId = trackGroupKey(info);
            String label = format.label;
            // The label falls back first to the language and then to "Track". For example, no
            // label with language "de" gives "de", and no label with no language gives "Track".
            if (label == null) {
                label = language != null ? language : "Track";
            }

            // The option counts as selected when any entry of the group's selected array is true;
            // an empty array leaves it false.
            boolean flag = false;
            boolean[] trackSelected = info.selected;
            for (boolean selected : trackSelected) {
                if (selected) {
                    flag = true;
                    break;
                }
            }

            result.add(new TrackOption(trackId, label, language, flag));
        }

        return result;
    }

    public final PlayerEngine createPlayer(PlayerConfig settings) {
        Context context = this.appContext;
        RendererFactory renderersFactory = new RendererFactory(context);
        // Codec choice goes through this.listener, and decoder fallback is turned on.
        renderersFactory.codecSelector = this.listener;
        renderersFactory.decoderFallback = true;
        PlayerBuilder playerBuilder = new PlayerBuilder(context, renderersFactory);
        ExoPlayerBuilder defaultFactory = new ExoPlayerBuilder(context, 15);
        TrackSelectorHolder trackSelectorHolder = new TrackSelectorHolder();
        SourceFactory sourceFactory = new SourceFactory(defaultFactory, trackSelectorHolder);
        ExoPlayerBuilder upstreamFactory = this.dataSourceFactory;
        sourceFactory.dataSourceFactory = upstreamFactory;
        SourceFactoryDelegate delegate = sourceFactory.delegate;
        // When the delegate holds a different data source factory, it takes the new one and
        // empties its cached suppliers and factories, so nothing built from the old factory is
        // reused.
        if (upstreamFactory != (DataSourceProvider) delegate.dataSourceFactory) {
            delegate.dataSourceFactory = upstreamFactory;
            ((HashMap) delegate.suppliers).clear();
            ((HashMap) delegate.factories).clear();
        }
        // settings.extendedRetries chooses between LoadErrorPolicy(1) and LoadErrorPolicy(-1).
        sourceFactory.setLoadErrorPolicy(settings.extendedRetries ? new LoadErrorPolicy(1) : new LoadErrorPolicy(-1));

        // Each configuration step first checks that the builder is not yet built. built becomes
        // true only just before the engine is constructed, so all builder setup must come before
        // that point.
        Checks.checkState(!playerBuilder.built);
        playerBuilder.mediaSourceFactorySupplier = new Factory(2, sourceFactory);
        HashMap hashMap = new HashMap<>();
        hashMap.put(TrackKind.DEFAULT.key, 144179200);

        BufferMode bufferMode = settings.bufferMode;
        int minBufferMs = bufferMode.minBufferMs;
        int maxBufferMs = bufferMode.maxBufferMs;
        int playbackMs = bufferMode.bufferForPlaybackMs;
        int playbackRebufferMs = bufferMode.bufferForPlaybackAfterRebufferMs;
        // Validates the buffer durations before the load control is built.
        BufferControl.assertGreaterOrEqual(playbackMs, 0, "bufferForPlaybackMs", "0");
        BufferControl.assertGreaterOrEqual(playbackRebufferMs, 0, "bufferForPlaybackAfterRebufferMs", "0");
        BufferControl.assertGreaterOrEqual(minBufferMs, playbackMs, "minBufferMs", "bufferForPlaybackMs");
        BufferControl.assertGreaterOrEqual(minBufferMs, playbackRebufferMs, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        BufferControl.assertGreaterOrEqual(maxBufferMs, minBufferMs, "maxBufferMs", "minBufferMs");

        AllocatorHolder allocator = new AllocatorHolder(3);
        // Each duration is passed twice, so both slots of every pair get the same BufferMode
        // value.
        BufferControl customLoadControl = new BufferControl(
                allocator,
                minBufferMs,
                minBufferMs,
                maxBufferMs,
                maxBufferMs,
                playbackMs,
                playbackMs,
                playbackRebufferMs,
                playbackRebufferMs,
                true,
                hashMap
        );

        Checks.checkState(!playerBuilder.built);
        playerBuilder.loadControlSupplier = new Factory(1, customLoadControl);

        Checks.checkState(!playerBuilder.built);
        playerBuilder.built = true;
        PlayerEngine player = new PlayerEngine(playerBuilder);

        // Audio attributes are applied only while the engine is not released. An unequal value is
        // stored, sent to the renderers and queued as an event. The current value is then posted
        // to the internal handler, and the queued events are flushed.
        AudioAttrs audioAttributes = new AudioAttrs(3);
        player.verifyThread();
        boolean released = player.released;
        ListenerRegistry listeners = player.listeners;
        if (!released) {
            if (!Objects.equals(player.audioAttributes, audioAttributes)) {
                player.audioAttributes = audioAttributes;
                player.sendRendererMessage(1, 3, audioAttributes);
                listeners.queueEvent(20, new PlaybackListener(10, audioAttributes));
            }
            AudioAttrs current = player.audioAttributes;
            MessageHandler handler = player.internalPlayer.handler;
            PooledMessage message = MessageHandler.obtainPooledMessage();
            message.message = handler.handler.obtainMessage(31, 1, 0, current);
            message.sendToTarget();
            listeners.flushEvents();
        }

        // The controller's PlayerEventHandler joins the engine's listeners. The same CodecMonitor
        // is registered with the analytics collector and also sent to the video frame target as a
        // message payload.
        listeners.add(new PlayerEventHandler(this));
        CodecMonitor monitor = this.analytics;
        AnalyticsHub analyticsHub = player.analyticsCollector;
        analyticsHub.listeners.add(monitor);
        player.verifyThread();

        RendererMessage rendererMessage = player.createMessage(player.videoFrameTarget);
        rendererMessage.setType(7);
        rendererMessage.setPayload(monitor);
        rendererMessage.send();

        TrackSelectionParams params = (TrackSelectionParams) player.getTrackSelectionParams();
        TrackSelectionParamsBuilder paramsBuilder = new TrackSelectionParamsBuilder(params);
        // A null maxBitrate maps to Integer.MAX_VALUE, which leaves the video bitrate limit at the
        // largest int.
        Integer maxBitrate = this.trackParameters.video.maxBitrate;
        paramsBuilder.setMaxVideoBitrate(maxBitrate != null ? maxBitrate.intValue() : Integer.MAX_VALUE);
        player.setTrackSelectionParams(new TrackSelectionParams(paramsBuilder));

        return player;
    }

    public final PlaybackDiagnostics buildDiagnostics() {
        PlaybackErrorInfo media;
        // With no error recorded (currentMedia), the HTTP status is null and hostUnreachable reads false.
        return new PlaybackDiagnostics((media = this.currentMedia) != null ? media.httpStatus : null, currentUrl,
                media != null && media.hostUnreachable, lastPositionMs.get(), isPlaybackStarted,
                ((PlayerState) mutableState.getValue()).errorMessage);
    }

    public final SubtitleStyle buildSubtitleStyle() {
        CaptionColors colors = captionColors;
        // Background alpha comes from backgroundOpacity. The color keeps its low 24 bits and the
        // opacity is shifted into the top byte; for example, color 0xFF102030 with opacity 0x80
        // gives 0x80102030.
        return new SubtitleStyle(colors.textColor.value,
                colors.backgroundColor.value & 0xffffff | colors.backgroundOpacity.value << 24, 0, 1, -16777216, null);
    }

    /** Keeps the subtitle settings and styles the subtitle view, when there is one, with them. */
    public final void applySubtitleStyle(CaptionColors colors) {
        this.captionColors = colors;
        // With no subtitle view, the colors are only stored, and buildSubtitleStyle uses them the
        // next time it runs.
        if (subtitleView != null) {
            subtitleView.view.setStyle(buildSubtitleStyle().style);
        }
    }

    // Live streams jump to the default position; other media remember whether there is a position to resume.
    public final void preparePlayback() {
        MediaItem media = ((PlayerState) mutableState.getValue()).media;
        if (media != null && media.isLive) {
            PlayerEngine player = exoPlayer;
            player.seekTo(player.getCurrentItemIndex(), -9223372036854775807L);
        } else {
            // For example, a current position of 42000 ms sets seekPending to true, while position
            // 0 sets it to false.
            seekPending = exoPlayer.getCurrentPosition() > 0L;
        }
        // prepare runs after the live seek or the seekPending decision, and only then does
        // play-when-ready get set to true.
        exoPlayer.prepare();
        PlayerEngine player = exoPlayer;
        player.verifyThread();
        player.updatePlayWhenReady(1, true);
    }

    public final void restart() {
        Cancellable playbackJob = this.playbackJob;
        if (playbackJob != null) {
            playbackJob.cancel(null);
        }
        this.isPlaybackStarted = false;
        playbackError = null;
        stopped = false;
        videoWidth = 0;
        videoHeight = 0;
        isLive = false;
        retryCount = 0;
        currentTrackIndex = 0;
        currentMedia = null;
        currentUrl = null;
        lastPositionMs.set(0L);
        durationMs.set(0L);
        // uptimeMillis counts from boot and excludes deep sleep, so time measured against
        // startTimeMs is not moved by wall-clock changes.
        startTimeMs = SystemClock.uptimeMillis();
        // The previous loadJob is cancelled before a new StatsReportLoop is launched in scope to
        // replace it.
        Cancellable loadJob = this.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        this.loadJob = CoroutineLauncher.launch(scope, null, null, new StatsReportLoop(this, 2), 3);
        MutableFlow mutableState = this.mutableState;
        // Publishes a BUFFERING copy of the current state, with zeros and nulls in the other
        // passed slots, before preparePlayback touches the engine.
        mutableState.setValue(
                PlayerState.copy((PlayerState) mutableState.getValue(), PlayerStatus.BUFFERING, 0L, 0L, 0L, false, null,
                        null, 0, 0, 0L, null, null, 0, 0, null, 261694));
        preparePlayback();
    }

    public final void seekTo(long positionMs) {
        MutableFlow mutableState = this.mutableState;
        // The seek is ignored unless the current state is seekable; an accepted seek also clears
        // seekPending.
        if (((PlayerState) mutableState.getValue()).seekable) {
            seekPending = false;
            MediaItem media = ((PlayerState) mutableState.getValue()).media;
            int exact = media != null && media.isLive ? 1 : 0;
            PlayerEngine player = exoPlayer;
            long currentPosition = player.getCurrentPosition();
            Set knownFormats = MediaFormats.KNOWN_FORMATS;
            // Live media seek exactly. Otherwise the direction picks the keyframe: at 60000 ms, a
            // target of 30000 uses PREVIOUS_KEYFRAME, while targets of 90000 or 60000 use
            // NEXT_KEYFRAME.
            player.setSeekParameters(CoreHelpers.toSeekParameters(exact != 0 ? SeekMode.EXACT
                    : positionMs < currentPosition ? SeekMode.PREVIOUS_KEYFRAME : SeekMode.NEXT_KEYFRAME));
            PlayerEngine seekingPlayer = exoPlayer;
            seekingPlayer.seekTo(seekingPlayer.getCurrentItemIndex(), positionMs);
        }
    }

    /**
     * trackKey is expected in the trackGroupKey form, as listed by getTracksOfType.
     */
    public final void selectTrack(String trackKey, int trackType) {
        TrackSelectionParams params = (TrackSelectionParams) exoPlayer.getTrackSelectionParams();
        TrackSelectionParamsBuilder builder = new TrackSelectionParamsBuilder(params);
        if (trackKey != null) {
            PlayerEngine player = exoPlayer;
            player.verifyThread();
            ImmutableItems groups = ((Track) player.playbackInfo.selectorResult.tracks).groups;
            ArrayList matching = new ArrayList<>();
            int size = groups.size();
            int index = 0;
            while (index < size) {
                Object item = groups.get(index);
                index++;
                if (((TrackGroupInfo) item).group.type == trackType) {
                    matching.add(item);
                }
            }
            // Only the first group of the given type with an equal key is used. If none matches,
            // the parameters are set again unchanged.
            TrackGroupInfo match = null;
            int matchingSize = matching.size();
            for (int position = 0; position < matchingSize; position++) {
                TrackGroupInfo info = (TrackGroupInfo) matching.get(position);
                if (trackGroupKey(info).equals(trackKey)) {
                    match = info;
                    break;
                }
            }
            if (match != null) {
                // A match re-enables the type and replaces every override of that type with one
                // for the matched group.
                builder.setTrackTypeDisabled(trackType, false);
                SelectionOverride override = new SelectionOverride(match.group);
                TrackGroupData group = override.group;
                builder.clearOverridesOfType(group.type);
                builder.overrides.put(group, override);
            }
        } else {
            // A null key clears the type's overrides. The type is then disabled only when
            // trackType is 3, and enabled for any other type.
            builder.clearOverridesOfType(trackType);
            builder.setTrackTypeDisabled(trackType, trackType == 3);
        }
        exoPlayer.setTrackSelectionParams(new TrackSelectionParams(builder));
    }

    public final void release() {
        // Cancels playbackJob, loadJob and stopJob first, then releases the engine; exoPlayer
        // still points at the released engine afterwards.
        Cancellable playbackJob = this.playbackJob;
        if (playbackJob != null) {
            playbackJob.cancel(null);
        }
        Cancellable loadJob = this.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        Cancellable stopJob = this.stopJob;
        if (stopJob != null) {
            stopJob.cancel(null);
        }
        exoPlayer.release();
    }
}
