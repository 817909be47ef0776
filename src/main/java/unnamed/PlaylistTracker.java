/*
 * Keeps one zs0 tracker per playlist Uri of an lq1 manifest and chooses a replacement when a
 * playlist is set aside for a time. chooseNextPlaylist first tries another stream in the same
 * manifest whose wait has ended, then falls back to the host's playlist list. trackers is keyed by
 * Uri, while manifest.b, manifest.d and each tracker's k hold stream ids.
 */
package unnamed;

import android.net.Uri;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Iterator;

public final class PlaylistTracker {

    public final bt0 host;
    public final lq1 manifest;
    public final HashMap trackers;

    public PlaylistTracker(bt0 host, lq1 manifest) {
        this.host = host;
        this.manifest = manifest;
        HashMap hashMap = new HashMap();
        // Each stream id in manifest.b yields one tracker; a null Uri throws NullPointerException
        // at getClass before anything is stored for it.
        Iterator it = my1.o(manifest.b.keySet()).l_2();
        while (it.hasNext()) {
            String streamId = (String) it.next();
            Uri uri = (Uri) manifest.b.get(streamId);
            uri.getClass();
            zs0 tracker = new zs0(this.host, uri, streamId);
            hashMap.put(uri, tracker);
        }
        this.trackers = hashMap;
    }

    public boolean chooseNextPlaylist(Uri uri, long durationMs) {
        HashMap hashMap = this.trackers;
        zs0 tracker = (zs0) q43.i(hashMap, uri, uri);
        tracker.getClass();
        // r becomes a deadline on the elapsed-time clock that isBlacklisted checks; for example,
        // now 1000 and durationMs 30000 keep it true through 31000.
        tracker.r = SystemClock.elapsedRealtime() + durationMs;
        long now = SystemClock.elapsedRealtime();
        Iterator it = hashMap.values().iterator();
        while (it.hasNext()) {
            zs0 candidate = (zs0) it.next();
            // The first tracker, in HashMap's unspecified order, that is not the manifest's
            // current stream id and whose deadline has passed becomes the new stream.
            if (!candidate.k.equals(this.manifest.d) && now > candidate.r) {
                // activeUri is read before manifest.d changes, so it names the playlist being
                // left.
                Uri activeUri = this.manifest.c();
                String streamId = candidate.k;
                ye5.v(this.manifest.b.containsKey(streamId));
                this.manifest.d = streamId;
                if (activeUri.equals(this.host.y)) {
                    this.host.i(candidate.j);
                }
                zs0 previous = (zs0) hashMap.get(activeUri);
                previous.getClass();
                // The u flag is carried from the tracker being left to the one taking over, and is
                // cleared on the old one.
                candidate.u = previous.u;
                previous.u = false;
                return true;
            }
        }
        bt0 host = this.host;
        Uri primaryUri = host.y;
        // With no switch inside this manifest, the host picks a new primary only when it has none
        // or the excluded Uri was its primary; otherwise true is returned and nothing changes.
        if (primaryUri == null || uri.equals(primaryUri)) {
            boolean switched = false;
            jy1 playlists = host.u;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int i = 0;
            while (i < playlists.size()) {
                Uri candidateUri = ((lq1) playlists.get(i)).c();
                PlaylistTracker playlistTracker = (PlaylistTracker) host.m.get(candidateUri);
                playlistTracker.getClass();
                if (playlistTracker.isBlacklisted(candidateUri, elapsedRealtime)) {
                    i++;
                } else {
                    host.y = candidateUri;
                    Uri previousUri = host.d(candidateUri);
                    zs0 tracker2 = (zs0) q43.i(playlistTracker.trackers, candidateUri, candidateUri);
                    tracker2.getClass();
                    tracker2.c(previousUri);
                    switched = true;
                    break;
                }
            }
            // false means every playlist in host.u was excluded at that moment, or the list was
            // empty.
            return switched;
        }
        return true;
    }

    public aq1 getPlaylist(Uri uri) {
        HashMap hashMap = this.trackers;
        zs0 tracker = (zs0) q43.i(hashMap, uri, uri);
        tracker.getClass();
        return tracker.n;
    }

    public boolean isBlacklisted(Uri uri, long nowMs) {
        HashMap hashMap = this.trackers;
        zs0 tracker = (zs0) q43.i(hashMap, uri, uri);
        tracker.getClass();
        if (nowMs > tracker.r) {
            return false;
        }
        return true;
    }

    public void refreshPlaylist(boolean useAlternate, Uri uri) {
        Uri previousUri = uri;
        HashMap hashMap = this.trackers;
        zs0 tracker = (zs0) q43.i(hashMap, previousUri, previousUri);
        tracker.getClass();
        // useAlternate takes the Uri from tracker.a(); otherwise the tracker's own j is passed
        // back to c.
        if (useAlternate) {
            Uri next = tracker.a();
            previousUri = next;
        } else {
            previousUri = tracker.j;
        }
        tracker.c(previousUri);
    }
}
