/*
 * Reacts to player callbacks by writing updated copies of PlayerState into player.stateFlow and by
 * steering player.exoPlayer directly. The cue, track, video-size and play/pause callbacks refresh
 * parts of the state, and x maps playback states to PlayerStatus while doing first-ready
 * bookkeeping on the controller. b is the error path: it scans the error's cause chain, tries
 * in-place recoveries (live-edge jump, a one-off RecoverAction for code 4001, disabling subtitles,
 * retrying as HLS), and otherwise classifies the error and either schedules a delayed RetryJob or
 * publishes ERROR. Controller fields such as bufferedPercent, retryCount, isLive and seekPending
 * are shared between b, x and D, so where each is set and reset matters.
 */
package unnamed;

import android.os.SystemClock;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlin.ranges.IntRange;

public final class PlayerEventHandler implements ee3 {
    /**
     * Shared controller: this handler reads and writes its fields and its stateFlow directly.
     */
    public final PlaybackController player;

    public PlayerEventHandler(PlaybackController player) {
        this.player = player;
    }

    @Override
    public void C(mn0 event) {
        // The cues are stored in player.tracks and also handed to the subtitle view when one is
        // attached; with no view they are only stored.
        gt3 cues = event.a;
        player.tracks = cues;
        CaptionView subtitleView = player.subtitleView;
        if (subtitleView != null) subtitleView.setCues(cues);
    }

    @Override
    public void D(hz4 tracks) {
        var state = player.stateFlow;
        // Refreshes the two track lists (types 1 and 3 from getTracksOfType) on every track
        // change, before the pending-seek check.
        state.l(null, PlayerState.copy((PlayerState) state.getValue(), null, 0L, 0L, 0L, false, null, null, 0, 0, 0L, PlaybackController.getTracksOfType(tracks, 1), PlaybackController.getTracksOfType(tracks, 3), 0, 0, null, 249855));
        // seekPending is set by the HLS fallback in b when a non-live item resumes past 0; the
        // re-seek waits for a non-empty track list and runs only once because the flag is cleared
        // first.
        if (!player.seekPending || tracks.a.isEmpty()) return;
        player.seekPending = false;
        long target = player.exoPlayer.j();
        // Seek parameters are switched to PREVIOUS_KEYFRAME before seeking to target again in
        // window h(), so the resumed position lands on a keyframe at or before it.
        player.exoPlayer.E(CoreHelpers.toSeekParameters(SeekMode.PREVIOUS_KEYFRAME));
        o81 exoPlayer = player.exoPlayer;
        exoPlayer.B(exoPlayer.h(), target);
    }

    @Override
    public void F(boolean playWhenReady) {
        var state = player.stateFlow;
        var current = (PlayerState) state.getValue();
        // Play/pause only toggles between PLAYING and PAUSED; BUFFERING, ENDED, IDLE and ERROR are
        // left as they are, so a playWhenReady flip cannot hide them.
        if (current.status != PlayerStatus.PLAYING && current.status != PlayerStatus.PAUSED) return;
        PlayerState next = PlayerState.copy(current, playWhenReady ? PlayerStatus.PLAYING : PlayerStatus.PAUSED, 0L, 0L, 0L, false, null, null, 0, 0, 0L, null, null, 0, 0, null, 262142);
        state.l(null, next);
    }

    @Override
    public void a(lh5 videoSize) {
        var flow = player.stateFlow;
        PlayerState previous = (PlayerState) flow.getValue();
        int w = videoSize.a;
        int h = videoSize.b;
        o81 exoPlayer = player.exoPlayer;
        exoPlayer.N();
        li1 format = exoPlayer.S;
        // Pixel aspect ratio, or null when unknown or not positive
        Float par = null;
        if (format != null) {
            float ratio = format.B;
            if (ratio > 0.0F) par = ratio;
        }
        // Width, height and ratio go into a single copy, so readers never see a new size paired
        // with an old ratio.
        flow.l(null, PlayerState.copy(previous, null, 0L, 0L, 0L, false, null, null, 0, 0, 0L, null, null, w, h, par, 147455));
    }

    @Override
    public void b(b81 error) {
        CauseLambda nextCause = new CauseLambda(11);
        // chain is the list w64 builds starting from error and stepping with CauseLambda, with 16
        // passed to w64.R; both scans below walk this same list.
        List chain = w64.S(w64.R(new lw0(2, new CapturedValueLambda(8, error), nextCause), 16));
        int exoCode = error.j;
        ArrayList httpErrors = new ArrayList<>();
        for (Object cause : chain) {
            if (cause instanceof rt1) {
                httpErrors.add(cause);
            }
        }
        // Only rt1 entries can supply an HTTP status; rb0.M0 picks one of them, or null when none
        // were collected, which leaves httpStatus null.
        rt1 httpError = (rt1) rb0.M0(httpErrors);
        Integer httpStatus = httpError != null ? Integer.valueOf(httpError.l) : null;
        // True when any chain entry is an unknown-host, connect or no-route exception; later this
        // splits code 2001 into UNREACHABLE or TIMEOUT.
        boolean hostUnreachable = false;
        for (Object cause : chain) {
            if (cause instanceof UnknownHostException || cause instanceof ConnectException
                    || cause instanceof NoRouteToHostException) {
                hostUnreachable = true;
                break;
            }
        }
        PlaybackErrorInfo exoError = new PlaybackErrorInfo(exoCode, httpStatus, hostUnreachable);
        // Fell behind the live window: jump back to the live edge a few times
        if (exoCode == 1002 && player.bufferedPercent < 3) {
            // bufferedPercent counts these jumps and the READY branch of x resets it to 0: the
            // values 0, 1 and 2 allow three jumps, and a fourth 1002 before the next READY falls
            // through to the general handling below.
            player.bufferedPercent++;
            // -9223372036854775807L is Media3's C.TIME_UNSET, so the seek asks for the window's
            // default position rather than a timestamp.
            player.exoPlayer.B(player.exoPlayer.h(), -9223372036854775807L);
            player.exoPlayer.y();
            return;
        }
        Object action;
        // Code 4001 gets one RecoverAction per controller, counted by player.retryCount rather
        // than the state's retryCount; a second 4001 yields StopAction, and once stopped is set
        // every 4001 takes the general path.
        if (exoCode == 4001 && !player.stopped) {
            if (player.retryCount < 1) {
                action = new RecoverAction();
            } else {
                action = StopAction.INSTANCE;
            }
        } else {
            action = IgnoreAction.INSTANCE;
        }
        // Every non-4001 error, and 4001 once stopped, tries two fallbacks in order; if either
        // succeeds, handled is set and error classification is skipped.
        if (action.equals(IgnoreAction.INSTANCE)) {
            PlayerState state = (PlayerState) player.stateFlow.getValue();
            boolean handled = false;

            // A selected text track may be the cause: disable text tracks and retry
            if (!state.subtitlesDisabled) {
                List textTracks = state.textTracks;
                for (Object element : textTracks) {
                    TrackOption g = (TrackOption) element;
                    // Only the first selected text track matters: track type 3 is disabled through
                    // a rebuilt parameters object, the state is updated and y() is called, with
                    // nothing written to currentMedia or errorMessage.
                    if (g.selected) {
                        o81 exoPlayer = player.exoPlayer;
                        yu0 params = (yu0) exoPlayer.r();
                        xu0 builder = new xu0(params);
                        builder.b(3);
                        builder.d(3, true);
                        exoPlayer.F(builder.a());
                        player.stateFlow.l(null, PlayerState.copy(state, null, null, 0L, 0L, 0L, false, null, null, 0, true, 0, 0L, null, null, 0, 0, null, false, 261631));
                        MediaItem item = state.media;
                        // Only live items are sent back to the default position before y();
                        // non-live items are not seeked here.
                        if (item != null && item.isLive) {
                            o81 livePlayer = player.exoPlayer;
                            livePlayer.B(livePlayer.h(), -9223372036854775807L);
                        }
                        player.exoPlayer.y();
                        handled = true;
                        break;
                    }
                }
            }

            // Unrecognised container on a URL without a known extension: retry once as HLS
            if (!handled) {
                MediaItem current = ((PlayerState) player.stateFlow.getValue()).media;
                if (current != null) {
                    long savedPosition = current.resumePositionMs;
                    String url = current.url;
                    String mimeType = MediaFormats.inferMimeType(url);
                    int errorCode = exoError.errorCode;

                    // The fallback needs playback not yet flagged as started, no MIME type
                    // inferable from the URL, and error 3003; setting isPlaybackStarted below
                    // means a second 3003 skips it while that flag stays true.
                    if (!player.isPlaybackStarted && mimeType == null && errorCode == 3003) {
                        String lowercaseUrl = url.toLowerCase(Locale.ROOT);
                        String withoutFragment = qj4.r0(qj4.r0(lowercaseUrl, '?'), '#');
                        // cleanPath is derived from the lowercased URL through qj4 with '?', '#',
                        // '/' and '.' as delimiters, and a match in ErrorSets.ignoredPaths leaves
                        // the error to the general handling.
                        String cleanPath = qj4.q0('.', qj4.q0('/', withoutFragment, withoutFragment), "");

                        if (!ErrorSets.ignoredPaths.contains(cleanPath)) {
                            player.isPlaybackStarted = true;

                            boolean isLive = current.isLive;
                            // Example: a live item starts at the default position and queues no
                            // re-seek; an on-demand item saved at 30000 ms starts at 30000 and
                            // sets seekPending so D re-seeks once tracks arrive; an item saved at
                            // 0 queues nothing.
                            long startPos = isLive ? -9223372036854775807L : savedPosition;
                            player.seekPending = !isLive && savedPosition > 0L;

                            o81 exoPlayer = player.exoPlayer;
                            // The same item is rebuilt with the HLS MIME type and set as the
                            // player's only source.
                            oo2 mediaItem = PlaybackController.buildMediaItem(current, "application/x-mpegURL");
                            gt3 mediaItems = jy1.s(mediaItem);
                            exoPlayer.N();
                            ArrayList sources = exoPlayer.b(mediaItems);
                            exoPlayer.N();
                            exoPlayer.D(sources, 0, startPos, false);
                            player.exoPlayer.y();
                            handled = true;
                        }
                    }
                }
            }
            if (!handled) {
                // From here the error counts as final: the structured info goes into
                // player.currentMedia and its readable name into player.errorMessage, which the
                // ERROR state below carries.
                player.currentMedia = exoError;
                String errorMsg;
                switch (exoCode) {
                    case -110: errorMsg = "ERROR_CODE_CONTENT_ALREADY_PLAYING"; break;
                    case -109: errorMsg = "ERROR_CODE_END_OF_PLAYLIST"; break;
                    case -108: errorMsg = "ERROR_CODE_SETUP_REQUIRED"; break;
                    case -107: errorMsg = "ERROR_CODE_SKIP_LIMIT_REACHED"; break;
                    case -106: errorMsg = "ERROR_CODE_NOT_AVAILABLE_IN_REGION"; break;
                    case -105: errorMsg = "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED"; break;
                    case -104: errorMsg = "ERROR_CODE_CONCURRENT_STREAM_LIMIT"; break;
                    case -103: errorMsg = "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED"; break;
                    case -102: errorMsg = "ERROR_CODE_AUTHENTICATION_EXPIRED"; break;
                    case -100: errorMsg = "ERROR_CODE_DISCONNECTED"; break;
                    case -6: errorMsg = "ERROR_CODE_NOT_SUPPORTED"; break;
                    case -4: errorMsg = "ERROR_CODE_PERMISSION_DENIED"; break;
                    case -3: errorMsg = "ERROR_CODE_BAD_VALUE"; break;
                    case -2: errorMsg = "ERROR_CODE_INVALID_STATE"; break;
                    case 1000: errorMsg = "ERROR_CODE_UNSPECIFIED"; break;
                    case 1001: errorMsg = "ERROR_CODE_REMOTE_ERROR"; break;
                    case 1002: errorMsg = "ERROR_CODE_BEHIND_LIVE_WINDOW"; break;
                    case 1003: errorMsg = "ERROR_CODE_TIMEOUT"; break;
                    case 1004: errorMsg = "ERROR_CODE_FAILED_RUNTIME_CHECK"; break;
                    case 2000: errorMsg = "ERROR_CODE_IO_UNSPECIFIED"; break;
                    case 2001: errorMsg = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"; break;
                    case 2002: errorMsg = "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"; break;
                    case 2003: errorMsg = "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE"; break;
                    case 2004: errorMsg = "ERROR_CODE_IO_BAD_HTTP_STATUS"; break;
                    case 2005: errorMsg = "ERROR_CODE_IO_FILE_NOT_FOUND"; break;
                    case 2006: errorMsg = "ERROR_CODE_IO_NO_PERMISSION"; break;
                    case 2007: errorMsg = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED"; break;
                    case 2008: errorMsg = "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE"; break;
                    case 3001: errorMsg = "ERROR_CODE_PARSING_CONTAINER_MALFORMED"; break;
                    case 3002: errorMsg = "ERROR_CODE_PARSING_MANIFEST_MALFORMED"; break;
                    case 3003: errorMsg = "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED"; break;
                    case 3004: errorMsg = "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED"; break;
                    case 4001: errorMsg = "ERROR_CODE_DECODER_INIT_FAILED"; break;
                    case 4002: errorMsg = "ERROR_CODE_DECODER_QUERY_FAILED"; break;
                    case 4003: errorMsg = "ERROR_CODE_DECODING_FAILED"; break;
                    case 4004: errorMsg = "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES"; break;
                    case 4005: errorMsg = "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED"; break;
                    case 4006: errorMsg = "ERROR_CODE_DECODING_RESOURCES_RECLAIMED"; break;
                    case 5001: errorMsg = "ERROR_CODE_AUDIO_TRACK_INIT_FAILED"; break;
                    case 5002: errorMsg = "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED"; break;
                    case 5003: errorMsg = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED"; break;
                    case 5004: errorMsg = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED"; break;
                    case 6000: errorMsg = "ERROR_CODE_DRM_UNSPECIFIED"; break;
                    case 6001: errorMsg = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED"; break;
                    case 6002: errorMsg = "ERROR_CODE_DRM_PROVISIONING_FAILED"; break;
                    case 6003: errorMsg = "ERROR_CODE_DRM_CONTENT_ERROR"; break;
                    case 6004: errorMsg = "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED"; break;
                    case 6005: errorMsg = "ERROR_CODE_DRM_DISALLOWED_OPERATION"; break;
                    case 6006: errorMsg = "ERROR_CODE_DRM_SYSTEM_ERROR"; break;
                    case 6007: errorMsg = "ERROR_CODE_DRM_DEVICE_REVOKED"; break;
                    case 6008: errorMsg = "ERROR_CODE_DRM_LICENSE_EXPIRED"; break;
                    case 7000: errorMsg = "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED"; break;
                    case 7001: errorMsg = "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED"; break;
                    // Unlisted codes: 1000000 and above (e.g. 1000005) read "custom error code",
                    // and anything else, such as 1005 or -1, reads "invalid error code".
                    default: errorMsg = exoCode >= 1000000 ? "custom error code" : "invalid error code"; break;
                }
                player.errorMessage = errorMsg;

                // Map the error code to the kind of failure shown to the user
                int code = exoError.errorCode;
                // UNKNOWN remains for every code not matched below and for a 2004 whose status is
                // null or falls outside every set and the range.
                PlaybackErrorKind kind = PlaybackErrorKind.UNKNOWN;
                if (code == 4005) {
                    kind = PlaybackErrorKind.UNSUPPORTED_FORMAT;
                } else if (code == 6001 || code == 6003) {
                    kind = PlaybackErrorKind.DRM_UNSUPPORTED;
                } else {
                    switch (code) {
                        case 2000:
                        case 2006:
                            kind = PlaybackErrorKind.NETWORK;
                            break;
                        case 2001:
                            // A connection failure with an unknown-host, connect or no-route
                            // exception in the chain is UNREACHABLE; without one it is TIMEOUT.
                            kind = exoError.hostUnreachable ? PlaybackErrorKind.UNREACHABLE : PlaybackErrorKind.TIMEOUT;
                            break;
                        case 2002:
                            kind = PlaybackErrorKind.TIMEOUT;
                            break;
                        case 2003:
                        case 3001:
                        case 3002:
                        case 3003:
                            kind = PlaybackErrorKind.UNSUPPORTED_FORMAT;
                            break;
                        case 2004: {
                            Integer status = exoError.httpStatus;
                            if (status == null) {
                                break;
                            }
                            // Sets are checked in the order gone, auth, refused, so a status in
                            // several takes the first; the refused range includes both
                            // range.getFirst() and range.getLast().
                            if (ErrorSets.goneStatusCodes.contains(status)) {
                                kind = PlaybackErrorKind.SOURCE_GONE;
                                break;
                            }
                            if (ErrorSets.authStatusCodes.contains(status)) {
                                kind = PlaybackErrorKind.AUTH_REJECTED;
                                break;
                            }
                            if (!ErrorSets.refusedStatusCodes.contains(status)) {
                                IntRange range = ErrorSets.refusedStatusRange;
                                int first = range.getFirst();
                                int last = range.getLast();
                                int value = status;
                                if (first > value || value > last) {
                                    break;
                                }
                            }
                            kind = PlaybackErrorKind.PROVIDER_REFUSED;
                            break;
                        }
                        case 2005:
                            kind = PlaybackErrorKind.SOURCE_GONE;
                            break;
                        default:
                            break;
                    }
                }
                player.playbackError = kind;

                // player.isLive is set true by the READY branch of x, so this is true once
                // playback has been ready; retries comes from the state's retryCount, and uptime
                // is milliseconds since player.startTimeMs.
                boolean isOngoingLive = player.isLive;
                int retries = ((PlayerState) player.stateFlow.getValue()).retryCount;
                long uptime = SystemClock.uptimeMillis() - player.startTimeMs;
                Object retryAction;
                // Fatal kinds never retry. After a READY, any non-fatal kind retries up to 3 times
                // at attempt * 1500 ms (1500, 3000, 4500). Before one, only transient kinds retry,
                // at most twice at attempt * 2000 ms, and only while uptime plus the delay stays
                // under 12000 ms: attempt 2 at uptime 9000 gives 9000 + 4000 = 13000, so no retry.
                if (!ErrorSets.fatalKinds.contains(kind)) {
                    int attempt = retries + 1;
                    if (!isOngoingLive) {
                        long delay = attempt * 2000L;
                        if (ErrorSets.transientKinds.contains(kind) && attempt <= 2 && uptime + delay < 12000L) {
                            retryAction = new RetryAction(delay, attempt);
                        } else {
                            retryAction = NoRetry.INSTANCE;
                        }
                    } else if (attempt <= 3) {
                        retryAction = new RetryAction(attempt * 1500L, attempt);
                    } else {
                        retryAction = NoRetry.INSTANCE;
                    }
                } else {
                    retryAction = NoRetry.INSTANCE;
                }

                if (retryAction.equals(NoRetry.INSTANCE)) {
                    // Giving up cancels loadJob (the startup watchdog) and publishes ERROR with the
                    // kind and player.errorMessage.
                    k42 timer = player.loadJob;
                    if (timer != null) timer.k(null);
                    player.stateFlow.l(null, PlayerState.copy((PlayerState) player.stateFlow.getValue(), PlayerStatus.ERROR, 0L, 0L, 0L, false, kind, player.errorMessage, 0, 0, 0L, null, null, 0, 0, null, 261950));
                } else if (retryAction instanceof RetryAction) {
                    PlayerState state1 = (PlayerState) player.stateFlow.getValue();
                    RetryAction retry = (RetryAction) retryAction;
                    // retry.attempt is passed into the new state, and the previous playbackJob is
                    // cancelled before the new one is launched, so playbackJob holds only one retry
                    // job.
                    player.stateFlow.l(null, PlayerState.copy(state1, PlayerStatus.BUFFERING, 0L, 0L, 0L, false, null, null, retry.attempt, 0, 0L, null, null, 0, 0, null, 261694));
                    k42 job = player.playbackJob;
                    if (job != null) job.k(null);
                    player.playbackJob = x3.R(player.scope, null, null, new RetryJob(2, null, retry, player), 3);
                } else {
                    lc0.a();
                }
            }
        } else {
            if (action instanceof RecoverAction) {
                // The state's retryCount is not touched here; any running playbackJob is cancelled
                // before RetryJob is launched with first argument 1 and the RecoverAction.
                player.retryCount++;
                player.stateFlow.l(null, PlayerState.copy((PlayerState) player.stateFlow.getValue(), PlayerStatus.BUFFERING, 0L, 0L, 0L, false, null, null, 0, 0, 0L, null, null, 0, 0, null, 262142));
                k42 job = player.playbackJob;
                if (job != null) job.k(null);
                player.playbackJob = x3.R(player.scope, null, null, new RetryJob(1, null, (RecoverAction) action, player), 3);
            } else if (action.equals(StopAction.INSTANCE)) {
                player.stopped = true;
                player.restart();
            } else {
                lc0.a();
            }
        }
    }

    @Override
    public void n() {
        var stateFlow = player.stateFlow;
        PlayerState currentState = (PlayerState) stateFlow.getValue();
        // Writes back a copy of the current state with its trailing flag argument set to true; no
        // controller fields change.
        stateFlow.l(null, PlayerState.copy(currentState, null, null, 0L, 0L, 0L, false, null, null, 0, false, 0, 0L, null, null, 0, 0, null, true, 131071));
    }

    @Override
    public void x(int playbackState) {
        var stateFlow = player.stateFlow;
        PlayerState currentState = (PlayerState) stateFlow.getValue();

        PlayerState nextState;
        switch (playbackState) {
            case 3: {
                // wasInitial is true only on a READY while player.isLive is false; this branch
                // then sets that flag, resets the live-edge jump counter used by b, and cancels
                // loadJob.
                boolean wasInitial = !player.isLive;
                player.isLive = true;
                player.bufferedPercent = 0;
                k42 job = player.loadJob;
                if (job != null) job.k(null);
                // Startup time is measured only on that first READY: with startTimeMs 1000 and
                // uptime 3500 it is 2500, and later READY events keep the stored
                // startupDurationMs.
                long currentPos = wasInitial ? (SystemClock.uptimeMillis() - player.startTimeMs) : currentState.startupDurationMs;
                PlayerStatus newPlayState = player.exoPlayer.o() ? PlayerStatus.PLAYING : PlayerStatus.PAUSED;
                long dur = player.exoPlayer.n();
                // An unknown duration (-9223372036854775807L) is stored as 0.
                Long durationMs = dur == -9223372036854775807L ? null : dur;
                long finalDuration = durationMs != null ? durationMs : 0L;
                var plr = player.exoPlayer;
                cu4 timeline = plr.l();
                // An empty timeline counts as not seekable; otherwise the window at h() decides
                // through its g flag, and live media items are always reported as not seekable.
                boolean isSeekable = !timeline.p() && timeline.m(plr.h(), plr.a, 0L).g;
                MediaItem item = currentState.media;
                boolean isLiveSeekable = isSeekable && (item == null || !item.isLive);
                nextState = PlayerState.copy(currentState, newPlayState, 0L, finalDuration, 0L, isLiveSeekable, null, null, 0, 0, currentPos, null, null, 0, 0, null, 259734);
                break;
            }
            case 4:
                nextState = PlayerState.copy(currentState, PlayerStatus.ENDED, 0L, 0L, 0L, false, null, null, 0, 0, 0L, null, null, 0, 0, null, 262142);
                break;
            case 2: {
                int count = currentState.bufferingCount;
                // Buffering only counts once playback has been ready
                if (player.isLive) count++;
                nextState = PlayerState.copy(currentState, PlayerStatus.BUFFERING, 0L, 0L, 0L, false, null, null, 0, count, 0L, null, null, 0, 0, null, 261118);
                break;
            }
            default:
                // IDLE never overwrites ERROR, so an error status stays in place when the player
                // reports idle.
                if (currentState.status != PlayerStatus.ERROR) {
                    nextState = PlayerState.copy(currentState, PlayerStatus.IDLE, 0L, 0L, 0L, false, null, null, 0, 0, 0L, null, null, 0, 0, null, 262142);
                } else {
                    nextState = currentState;
                }
                break;
        }
        stateFlow.l(null, nextState);
    }

}
