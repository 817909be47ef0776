/*
 * Answers a GitHub-style releases API from one data set. The latest call returns the non-draft,
 * non-prerelease release whose tag is highest by its dotted numbers, and the download path returns
 * an asset's file bytes.
 */
package dev.zalvolio.stubs;

import com.sun.net.httpserver.Headers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the GitHub releases API of the app's repository: GET
 * /repos/<owner>/<repo>/releases/latest answers the highest-versioned release that is neither a
 * draft nor a prerelease, and GET /<owner>/<repo>/releases/download/<tag>/<name> serves an
 * asset's bytes. The data set (stubs/releases/releases-*.json) names the owner, the repository,
 * the releases and, per asset, the file holding its bytes; an asset's size and sha256 digest are
 * computed from that file unless the data gives the digest (or null) itself.
 */
public final class ReleaseFeedServer extends StandInServer {
    private final Map<String, Object> feed;
    private final String repository;

    private ReleaseFeedServer(String dataSet) {
        this.feed = map(data("releases/" + dataSet));
        this.repository = string(feed, "owner") + "/" + string(feed, "repo");
    }

    /** dataSet: releases-current.json, releases-newer.json, releases-bad-digest.json, releases-no-digest.json or releases-no-apk.json. */
    public static ReleaseFeedServer start(String dataSet) {
        return new ReleaseFeedServer(dataSet).begin();
    }

    /** The API address of the latest release of the data set's repository. */
    public String latestReleaseUrl() {
        return baseUrl() + "/repos/" + repository + "/releases/latest";
    }

    @Override
    protected Reply handle(String method, String path, Map<String, String> query, Headers headers) {
        long now = System.currentTimeMillis() / 1000L;
        // GitHub picks the latest release by its creation date, not by tag number, so data whose
        // dates and tags disagree is answered differently here.
        if (path.equals("/repos/" + repository + "/releases/latest")) {
            Map<String, Object> latest = null;
            for (Object entry : list(feed.get("releases"))) {
                Map<String, Object> release = map(entry);
                if (!flag(release, "draft") && !flag(release, "prerelease") && (latest == null || compare(string(release, "tag_name"), string(latest, "tag_name")) > 0)) {
                    latest = release;
                }
            }
            if (latest != null) {
                return Reply.json(200, release(latest, now));
            }
        }
        String prefix = "/" + repository + "/releases/download/";
        if (path.startsWith(prefix)) {
            for (Object entry : list(feed.get("releases"))) {
                Map<String, Object> release = map(entry);
                for (Object asset : list(release.get("assets"))) {
                    if (!flag(release, "draft") && path.equals(prefix + string(release, "tag_name") + "/" + string(map(asset), "name"))) {
                        // The bytes come straight back with 200, whereas GitHub answers a release
                        // download URL with a redirect to another host.
                        return new Reply(200, "application/octet-stream", bytes(map(asset)), Map.of("Content-Disposition", "attachment; filename=" + string(map(asset), "name")));
                    }
                }
            }
        }
        return Reply.json(404, obj("message", "Not Found", "documentation_url", "https://docs.github.com/rest/releases/releases#get-the-latest-release", "status", "404"));
    }

    /** Compares "v1.2.3" style tags by their numbers; a "-suffix" is left out. */
    private static int compare(String left, String right) {
        String[] a = left.replaceFirst("^v", "").split("-")[0].split("\\.");
        String[] b = right.replaceFirst("^v", "").split("-")[0].split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static byte[] bytes(Map<String, Object> asset) {
        return resource("releases/" + string(asset, "file"));
    }

    private Map<String, Object> release(Map<String, Object> release, long now) {
        String api = baseUrl() + "/repos/" + repository + "/releases/";
        String tag = string(release, "tag_name");
        String published = Instant.ofEpochSecond(now - number(release, "published_days_ago", 0) * 86400L).toString();
        List<Object> assets = new ArrayList<>();
        for (Object entry : list(release.get("assets"))) {
            Map<String, Object> asset = map(entry);
            byte[] bytes = bytes(asset);
            String name = string(asset, "name");
            assets.add(obj(
                "url", api + "assets/" + asset.get("id"),
                "id", asset.get("id"),
                "node_id", "RA_" + asset.get("id"),
                "name", name,
                "label", "",
                "content_type", name.endsWith(".apk") ? "application/vnd.android.package-archive" : "text/plain",
                "state", "uploaded",
                "size", bytes.length,
                "digest", asset.containsKey("digest") ? asset.get("digest") : "sha256:" + sha256(bytes),
                "download_count", 0,
                "created_at", published,
                "updated_at", published,
                "browser_download_url", baseUrl() + "/" + repository + "/releases/download/" + tag + "/" + name));
        }
        return obj(
            "url", api + release.get("id"),
            "assets_url", api + release.get("id") + "/assets",
            "html_url", baseUrl() + "/" + repository + "/releases/tag/" + tag,
            "id", release.get("id"),
            "node_id", "RE_" + release.get("id"),
            "tag_name", tag,
            "target_commitish", "main",
            "name", string(release, "name"),
            "draft", false,
            "prerelease", false,
            "created_at", published,
            "published_at", published,
            "assets", assets,
            "tarball_url", baseUrl() + "/repos/" + repository + "/tarball/" + tag,
            "zipball_url", baseUrl() + "/repos/" + repository + "/zipball/" + tag,
            "body", string(release, "body"));
    }

    private static String sha256(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
