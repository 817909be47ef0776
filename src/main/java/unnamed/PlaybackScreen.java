/*
 * Builds the full-screen player: a view model held in a store owned by the screen, a video frame
 * whose surface and subtitle view are handed to the controller, and three layers drawn only when
 * their flags allow (info panel, playback bar, track menu). The media load, the failure diagnosis,
 * the stats loop and the focus move run in lambdas passed along with mediaId, failed, info and
 * menu. Key presses either call the view model or flip the local menuOpen, overlay and controls
 * holders, which the next pass reads to choose the layers. StateEffect receives those same
 * holders, and menuEntries builds the list that a pick in the menu acts on.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.SurfaceView;
import androidx.lifecycle.ViewModelStore;
import androidx.media3.ui.AspectRatioFrameLayout;
import dev.zalvolio.tv.R;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;

import static unnamed.Remembers.remember;

/**
 * The player screen: the video with its subtitles, the playback bar, the info overlay and the track
 * menu, over a PlaybackViewModel of its own that leaving the screen clears (which saves the position
 * and releases the player).
 */
public final class PlaybackScreen {
    /**
     * Plays the stored title mediaId; for an episode, streamHint is its stream and titleHint its title.
     * LEFT and RIGHT seek by the seek interval, CENTER plays or pauses, UP shows or hides the info
     * overlay, DOWN opens the track menu, MENU changes the scale mode; BACK closes what is open, then
     * the player (onClose).
     */
    public static void Player(long mediaId, String streamHint, String titleHint, Integer seasonNumber,
            Integer episodeNumber, Function0 onClose, UiComposer composer, int changed) {
        sk1 c = composer.Y(-1401529211);
        Context context = (Context) c.j(AndroidLocals.CONTEXT);
        // The screen's own store: the view model lives as long as the screen is shown.
        ViewModelStore store = (ViewModelStore) remember(c, ViewModelStore::new);
        // The store is created and remembered before the view model, so the view model created
        // below lives inside the store that this clear empties.
        Effects.onLeave(store, () -> {
            store.clear();
            return Unit.INSTANCE;
        }, composer);
        PlaybackViewModel vm = (PlaybackViewModel) remember(c, () -> wx4.s0(Reflection.getOrCreateKotlinClass(PlaybackViewModel.class), store, null,
                lm2.r(qi2.a(c)), s82.a(c), null));
        PlaybackController player = vm.getPlayerController();
        // videoFrame runs only inside remember, so the controller is given its surface and
        // subtitle view once, not on every pass.
        AspectRatioFrameLayout video = (AspectRatioFrameLayout) remember(c, () -> videoFrame(context, player));
        u04 koin = s82.a(c);
        CoroutineScope scope = lx3.K(c);
        lx3.i((Function2) (effectScope, continuation) -> {
            // The load is always asked for in ROW layout with a null fourth argument, and the
            // lambda is passed together with mediaId.
            vm.loadMedia(mediaId, streamHint, titleHint, null, LayoutMode.ROW, seasonNumber, episodeNumber);
            return Unit.INSTANCE;
        }, c, mediaId);

        PlayerState state = (PlayerState) x3.s(vm.getPlayerState(), c).getValue();
        List offered = (List) x3.s(vm.getSubtitleCue(), c).getValue();
        ScaleMode scale = (ScaleMode) x3.s(vm.getScaleMode(), c).getValue();
        // Starting values: no status message, menu closed, info overlay hidden, controls shown.
        ew2 status = (ew2) remember(c, () -> ox2.n(null));
        ew2 menuOpen = (ew2) remember(c, () -> ox2.n(Boolean.FALSE));
        ew2 overlay = (ew2) remember(c, () -> ox2.n(Boolean.FALSE));
        ew2 controls = (ew2) remember(c, () -> ox2.n(Boolean.TRUE));
        boolean menu = (Boolean) menuOpen.getValue();
        boolean info = (Boolean) overlay.getValue();
        ig1 screenFocus = q43.e(c);
        ig1 menuFocus = q43.e(c);
        lx3.i((Function2) (effectScope, continuation) -> {
            // While the menu is open, focus moves to the menu's requester; once it closes, focus
            // goes back to the screen's requester, which the key handler below is bound to.
            ig1.a(menu ? menuFocus : screenFocus);
            return Unit.INSTANCE;
        }, c, menu);

        // Any scale other than FILL or ZOOM, that is FIT, maps to fit mode.
        video.setResizeMode(scale == ScaleMode.FILL ? AspectRatioFrameLayout.RESIZE_MODE_FILL
                : scale == ScaleMode.ZOOM ? AspectRatioFrameLayout.RESIZE_MODE_ZOOM : AspectRatioFrameLayout.RESIZE_MODE_FIT);
        Float aspect = state.getContentAspectRatio();
        // Until the video size is known, contentAspectRatio is null and 0 is passed. A 1920x1080
        // stream with no pixel ratio gives 1920 / 1080 ≈ 1.78.
        video.setAspectRatio(aspect == null ? 0.0F : aspect);

        // A failed playback is diagnosed once and the diagnosis shown until BACK.
        boolean failed = state.status == PlayerStatus.ERROR;
        lx3.i((Function2) (effectScope, continuation) -> {
            // Only an ERROR status runs the check. showFailure sets status to "<status name> ·
            // <summary>" when reportFailure returns a result, and leaves it unchanged otherwise.
            if (!failed) return Unit.INSTANCE;
            StatusChecker checker = (StatusChecker) koin.d(Reflection.getOrCreateKotlinClass(StatusChecker.class), null);
            return PlayerActionsKt.showFailure(checker, vm, status, (Continuation) continuation);
        }, c, failed);
        // The info overlay's stats are collected while it is shown.
        lx3.i((Function2) (effectScope, continuation) -> info
                ? new StatsReportLoop(player, 0).invoke((CoroutineScope) effectScope, (Continuation) continuation)
                : Unit.INSTANCE, c, info);
        // stats may be null before the first tick; the info panel is then given null.
        StatsSnapshot stats = (StatsSnapshot) x3.s(player.uiStateShared, c).getValue();

        wr2 root = fs.C(KeyModifiers.onKeyEvent(KeyModifiers.focusable(wx4.R(xb4.c, zb0.b, null)), event -> {
            KeyEvent key = (KeyEvent) event;
            // While the menu is open, every key is left unhandled here so the menu's focused rows
            // receive it.
            if ((Boolean) menuOpen.getValue()) return false;
            // Both key down and key up reach the switch. Only down acts, but an up for a handled
            // key is still consumed and still shows the controls.
            boolean down = key.getAction() == KeyEvent.ACTION_DOWN;
            switch (key.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // LEFT passes -1 and RIGHT passes +1, so holding a key repeats the seek on
                    // every repeated down event.
                    if (down) vm.seekRelative(key.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1);
                    break;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    if (down) vm.togglePlayPause();
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                case KeyEvent.KEYCODE_INFO:
                    if (down) overlay.setValue(!(Boolean) overlay.getValue());
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    if (down) menuOpen.setValue(Boolean.TRUE);
                    break;
                case KeyEvent.KEYCODE_MENU:
                    if (down) vm.cycleScaleMode();
                    break;
                default:
                    // Unhandled keys, BACK among them, return false and leave the controls as they
                    // are.
                    return false;
            }
            // Any handled key, on its down or its up, brings the controls back.
            controls.setValue(Boolean.TRUE);
            return true;
        }), screenFocus);
        c.a0();
        if (c.S) {
            c.k(sf0.b);
        } else {
            c.k0();
        }
        w03.C(sf0.f, c, ls.c(zy3.v, false));
        w03.C(sf0.d, c, rq0.B(c, root));
        AndroidViews.AndroidView(video, xb4.c, c);

        c.W(-1401529212);
        if (info) {
            // Stats are wrapped with the engine's current item count only when a tick exists.
            PlayerInfoPanel.showPlayerInfo(stats == null ? null : new PlayerInfoState(stats, player.exoPlayer.getMediaItemCount()),
                    (UiModifier) ys.a.a(zy3.u), composer, 0);
        }
        c.p(false);

        c.W(-1401529213);
        StatusInfo message = (StatusInfo) status.getValue();
        // A pending message or a failed playback keeps the bar on screen even when the controls
        // have been hidden.
        if ((Boolean) controls.getValue() || message != null || failed) {
            String title = state.media == null ? null : state.media.displayTitle;
            PlaybackBarKt.PlaybackBar((UiModifier) ba.H(xb4.b(ys.a.a(zy3.k), 1.0F), 24.0F), PlaybackBarKt.DefaultSize,
                    new BarContent(state, title, scale, message), composer, 0);
        }
        c.p(false);

        c.W(-1401529214);
        if (menu) {
            // Entries are rebuilt on each pass while the menu is open, so state labels such as
            // loading or unavailable follow the offers as they change.
            List<TrackMenuEntry> entries = menuEntries(state, offered, context);
            ConditionalContent row = new ConditionalContent((Function2) (menuState, picked) -> {
                String id = ((TrackMenuEntry) picked).trackId;
                // The menu closes before the pick is applied, so focus returns to the screen even
                // while an offered download is still running.
                menuOpen.setValue(Boolean.FALSE);
                if (id == null) {
                    // The null id is the subtitles-off entry; it is passed with 3, the same
                    // argument as every id that does not start with "1:".
                    player.selectTrack(null, 3);
                } else if (id.startsWith("offered:")) {
                    // Offered entries carry ids of the form "offered:<index>". pickOffered marks
                    // the offer LOADING and fetches it on the IO dispatcher in the screen's scope.
                    PlayerActionsKt.pickOffered(vm, id, (SubtitleDownloader) koin.d(Reflection.getOrCreateKotlinClass(SubtitleDownloader.class), null), scope);
                } else {
                    // An id such as "1:0" goes with 1, and any other id, for example "2:1", goes
                    // with 3.
                    player.selectTrack(id, id.startsWith("1:") ? 1 : 3);
                }
                return Unit.INSTANCE;
            }, null, 0, 0, (ItemGenerator) fs.C(Modifiers.NONE, menuFocus));
            c.a0();
            if (c.S) {
                c.k(sf0.b);
            } else {
                c.k0();
            }
            w03.C(sf0.f, c, qc0.a(new qh(4.0F, null), zy3.v, c, 0));
            w03.C(sf0.d, c, rq0.B(c, ba.H(wx4.R(xb4.h(ys.a.a(zy3.m), 360.0F), zb0.b(0.8F, zb0.b), null), 16.0F)));
            for (int i = 0; i < entries.size(); i++) {
                row.invoke(i, entries.get(i), c, 0);
            }
            c.p(true);
        }
        c.p(false);

        // StateEffect gets the current controls flag together with the status, menu, controls and
        // overlay holders, so BACK can clear them in turn before calling onClose.
        rq0.a(true, new StateEffect((Boolean) controls.getValue(), (StateHolder) status, (StateHolder) menuOpen,
                (Function0) onClose::invoke, (StateHolder) controls, (StateHolder) overlay), c, 0, 0);
        c.p(true);
        c.r();
    }

    /** The video surface and the subtitle view, given to the controller and its engine. */
    private static AspectRatioFrameLayout videoFrame(Context context, PlaybackController player) {
        AspectRatioFrameLayout frame = new AspectRatioFrameLayout(context);
        SurfaceView surface = new SurfaceView(context);
        SubtitleOverlay subtitles = new SubtitleOverlay(context);
        // The subtitle view is added after the surface, so it draws over the video.
        frame.addView(surface);
        frame.addView(subtitles.view);
        player.surfaceView = surface;
        player.subtitleView = subtitles;
        // The engine renders into the same SurfaceView the controller keeps.
        player.exoPlayer.setVideoSurfaceView(surface);
        return frame;
    }

    /** Audio tracks, then subtitle tracks, the title's offered subtitles and "subtitles off". */
    private static List<TrackMenuEntry> menuEntries(PlayerState state, List offered, Context context) {
        List<TrackMenuEntry> entries = new ArrayList<>();
        // Example: one audio track, two text tracks with none selected, and one offer still
        // LOADING give five entries, the last being "off", marked selected.
        for (TrackOption track : state.audioTracks) entries.add(new TrackMenuEntry(track.trackId, track.label, track.selected));
        boolean textOn = false;
        for (TrackOption track : state.textTracks) {
            entries.add(new TrackMenuEntry(track.trackId, track.label, track.selected));
            textOn |= track.selected;
        }
        for (Object item : offered) {
            OfferedSource source = (OfferedSource) item;
            // An offer with no label is shown by its URL.
            String label = source.getTrack().label == null ? source.getTrack().url : source.getTrack().label;
            if (source.getPlaybackState() == SubtitleState.LOADING) label = context.getString(R.string.player_subtitle_loading, label);
            if (source.getPlaybackState() == SubtitleState.UNAVAILABLE) label = context.getString(R.string.player_subtitle_unavailable, label);
            // READY offers are left out, because by then pickOffered has given the player the
            // media again with the downloaded track among its subtitles.
            if (source.getPlaybackState() != SubtitleState.READY) entries.add(new TrackMenuEntry(source.getId(), label, false));
        }
        // "Off" is marked selected only when no text track is.
        entries.add(new TrackMenuEntry(null, context.getString(R.string.player_subtitles_off), !textOn));
        return entries;
    }

    /** The playback bar: the title, the state with position and duration, the scale mode, and the error or message. */
    static final class BarContent extends ContentLambda implements kotlin.jvm.functions.Function2 {
        final PlayerState state;
        final String title;
        final ScaleMode scale;
        final StatusInfo message;

        BarContent(PlayerState state, String title, ScaleMode scale, StatusInfo message) {
            this.state = state;
            this.title = title;
            this.scale = scale;
            this.message = message;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            sk1 c = (sk1) composer;
            Context context = (Context) c.j(AndroidLocals.CONTEXT);
            BarState bar = (BarState) c.j(PlaybackBarKt.DefaultShape);
            // For example, 30 000 of 120 000 ms gives 0.25. A duration of 0 (unknown) gives 0 and
            // avoids dividing by zero.
            if (bar != null) bar.fraction.setValue(state.duration > 0L ? (float) state.position / state.duration : 0.0F);
            c.a0();
            if (c.S) {
                c.k(sf0.b);
            } else {
                c.k0();
            }
            w03.C(sf0.f, c, qc0.a(new qh(4.0F, null), zy3.v, c, 0));
            w03.C(sf0.d, c, rq0.B(c, ba.H(wx4.R(xb4.b(Modifiers.NONE, 1.0F), zb0.b(0.7F, zb0.b), xx3.a(8.0F)), 12.0F)));
            // The title, status line and message share one text call and differ only in size: 18,
            // 14 and 12.
            if (title != null) text(c, title, ox2.k(18));
            int label;
            // IDLE and ERROR both take the idle label, but for ERROR the line below replaces it.
            switch (state.status) {
                case BUFFERING:
                    label = R.string.player_status_buffering;
                    break;
                case PLAYING:
                    label = R.string.player_status_playing;
                    break;
                case PAUSED:
                    label = R.string.player_status_paused;
                    break;
                case ENDED:
                    label = R.string.player_status_ended;
                    break;
                default:
                    label = R.string.player_status_idle;
            }
            // For ERROR, String.valueOf turns a missing kind or message into "null". Otherwise the
            // status label, the position, " / duration" only when the duration is known, and the
            // scale name are joined by middle dots.
            String line = state.status == PlayerStatus.ERROR
                    ? context.getString(R.string.player_error, String.valueOf(state.error), String.valueOf(state.errorMessage))
                    : context.getString(label) + " \u00b7 " + CommonUtils.formatDuration(state.position)
                    + (state.duration > 0L ? " / " + CommonUtils.formatDuration(state.duration) : "") + " \u00b7 "
                    + context.getString(R.string.player_scale, scale.name());
            text(c, line, ox2.k(14));
            if (message != null) text(c, message.text, ox2.k(12));
            c.p(true);
            return Unit.INSTANCE;
        }

        private static void text(sk1 c, String text, long size) {
            js4.b(text, null, zb0.c, size, null, null, 0L, null, 0L, 0, false, 2, 0, null, c, 0, 0, 0);
        }
    }
}
