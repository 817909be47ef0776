/*
 * Dates are counted from the moment of each request. Expiry, creation, added and modified dates
 * are the current time plus or minus whole days from the data, and the EPG is rebuilt around the
 * current hour. They therefore shift with every call, unlike a panel's stored timestamps.
 */
package dev.zalvolio.stubs;

import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Stands in for an Xtream Codes panel: player_api.php (the account, categories, streams, series and
 * film info, short EPG and EPG table), get.php (the account's M3U playlist), the stream files under
 * /live, /movie and /series, and static playlists, subtitles and icons. Everything is computed from
 * the request, the clock and stubs/xtream/panel.json.
 */
public final class XtreamPanelServer extends StandInServer {
    private static final long DAY = 86400L;

    private final Map<String, Object> panel;
    private final ZoneId zone;
    private final Set<String> images = new HashSet<>();

    private XtreamPanelServer() {
        this.panel = map(data("xtream/panel.json"));
        this.zone = ZoneId.of(string(panel, "timezone"));
        collectPaths(panel, baseUrl() + "/images/", images);
    }

    public static XtreamPanelServer start() {
        return new XtreamPanelServer().begin();
    }

    @Override
    protected Reply handle(String method, String path, Map<String, String> query, Headers headers) {
        long now = System.currentTimeMillis() / 1000L;
        if (path.equals("/player_api.php")) {
            return playerApi(query, now);
        }
        if (path.equals("/get.php")) {
            return playlist(query, now);
        }
        if (path.startsWith("/files/")) {
            return staticFile(path.substring("/files/".length()));
        }
        if (path.startsWith("/images/") && images.contains(path.substring("/images/".length()))) {
            return new Reply(200, "image/png", resource("placeholder.png"), Map.of());
        }
        String[] parts = path.split("/");
        // "/live/<user>/<password>/<file>" splits into "", kind, user, password, file.
        if (parts.length == 5 && (parts[1].equals("live") || parts[1].equals("movie") || parts[1].equals("series"))) {
            return streamFile(parts[1], parts[2], parts[3], parts[4], now);
        }
        return Reply.text(404, "text/plain", "Not Found");
    }

    private Map<String, Object> user(String username, String password) {
        for (Object entry : list(panel.get("users"))) {
            Map<String, Object> user = map(entry);
            if (string(user, "username").equals(username) && string(user, "password").equals(password)) {
                return user;
            }
        }
        return null;
    }

    private static Long expiry(Map<String, Object> user, long now) {
        Object days = user.get("expires_in_days");
        // Expiry is the request time plus expires_in_days, so it lies in the past only for a
        // negative day count, and blocked then reports the account expired whatever its status
        // says.
        return days == null ? null : now + ((Number) days).longValue() * DAY;
    }

    /** Expired, disabled or banned by status, or past its expiry date: no content is served. */
    private static boolean blocked(Map<String, Object> user, long now) {
        Long expiry = expiry(user, now);
        return !"Active".equals(string(user, "status")) || (expiry != null && expiry < now);
    }

    /** A rate-limited account gets 429, a broken one an HTML page, as a panel in trouble sends. */
    private static Reply trouble(Map<String, Object> user) {
        if (flag(user, "rate_limited")) {
            return Reply.text(429, "text/plain", "Too Many Requests");
        }
        return flag(user, "broken") ? brokenPage() : null;
    }

    private static Reply brokenPage() {
        return Reply.text(200, "text/html; charset=utf-8", "<!DOCTYPE html>\n<html><head><title>503 Service Unavailable</title></head><body><h1>Service Unavailable</h1><p>The panel is under maintenance.</p></body></html>\n");
    }

    private Reply playerApi(Map<String, String> query, long now) {
        Map<String, Object> user = user(query.get("username"), query.get("password"));
        if (user == null) {
            return Reply.json(200, obj("user_info", obj("auth", 0)));
        }
        Reply trouble = trouble(user);
        if (trouble != null) {
            return trouble;
        }
        String action = query.getOrDefault("action", "");
        if (action.isEmpty()) {
            return Reply.json(200, account(user, now));
        }
        if (blocked(user, now)) {
            return Reply.json(200, obj("user_info", obj("auth", 0)));
        }
        String category = query.get("category_id");
        switch (action) {
            case "get_live_categories":
                return Reply.json(200, categories("live_categories"));
            case "get_vod_categories":
                return Reply.json(200, categories("vod_categories"));
            case "get_series_categories":
                return Reply.json(200, categories("series_categories"));
            case "get_live_streams":
                return Reply.json(200, liveStreams(category, now));
            case "get_vod_streams":
                return Reply.json(200, vodStreams(category, now));
            case "get_series":
                return Reply.json(200, seriesList(category, now));
            case "get_series_info":
                return Reply.json(200, seriesInfo(query.get("series_id"), now));
            case "get_vod_info":
                return Reply.json(200, vodInfo(query.get("vod_id"), now));
            case "get_short_epg":
                return Reply.json(200, epg(query.get("stream_id"), now, Integer.parseInt(query.getOrDefault("limit", "4")), false));
            case "get_simple_data_table":
                return Reply.json(200, epg(query.get("stream_id"), now, Integer.MAX_VALUE, true));
            default:
                return Reply.json(200, List.of());
        }
    }

    private Map<String, Object> account(Map<String, Object> user, long now) {
        Long expiry = expiry(user, now);
        String status = string(user, "status");
        // The status is the data's as it stands, so an account past its date may still say
        // "Active" (a panel that has not updated it yet); exp_date is null for no expiry.
        Map<String, Object> userInfo = obj(
            "username", string(user, "username"),
            "password", string(user, "password"),
            "message", "",
            "auth", 1,
            "status", status,
            "exp_date", expiry == null ? null : String.valueOf(expiry),
            "is_trial", string(user, "is_trial"),
            "active_cons", String.valueOf(number(user, "active_cons", 0)),
            "created_at", String.valueOf(now - number(user, "created_days_ago", 0) * DAY),
            "max_connections", String.valueOf(number(user, "max_connections", 1)),
            "allowed_output_formats", user.get("allowed_output_formats"));
        String port = baseUrl().substring(baseUrl().lastIndexOf(':') + 1);
        Map<String, Object> serverInfo = obj(
            "url", "127.0.0.1",
            "port", port,
            "https_port", "",
            "server_protocol", "http",
            "rtmp_port", "",
            "timezone", zone.getId(),
            "timestamp_now", now,
            "time_now", time(now),
            "process", true);
        return obj("user_info", userInfo, "server_info", serverInfo);
    }

    private String time(long seconds) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(Instant.ofEpochSecond(seconds).atZone(zone));
    }

    private List<Object> categories(String key) {
        List<Object> result = new ArrayList<>();
        for (Object entry : list(panel.get(key))) {
            Map<String, Object> category = map(entry);
            result.add(obj("category_id", string(category, "category_id"), "category_name", string(category, "category_name"), "parent_id", 0));
        }
        return result;
    }

    /** The entries under key in the category (all when none is given), made into answers numbered from 1. */
    private List<Object> listing(String key, String category, Function<Map<String, Object>, Map<String, Object>> fields) {
        List<Object> result = new ArrayList<>();
        for (Object entry : list(panel.get(key))) {
            Map<String, Object> item = map(entry);
            if (category == null || category.isEmpty() || category.equals(string(item, "category_id"))) {
                Map<String, Object> answer = obj("num", result.size() + 1);
                answer.putAll(fields.apply(item));
                result.add(answer);
            }
        }
        return result;
    }

    private static List<Object> categoryIds(Map<String, Object> item) {
        String id = string(item, "category_id");
        return id == null || id.isEmpty() ? List.of() : List.of(Long.parseLong(id));
    }

    private static String added(Map<String, Object> item, long now) {
        return String.valueOf(now - number(item, "added_days_ago", 0) * DAY);
    }

    private List<Object> liveStreams(String category, long now) {
        // Every channel is sent with tv_archive and tv_archive_duration at 0 and is_adult at 0,
        // whereas a panel sets the archive fields for channels with catch-up.
        return listing("live_streams", category, stream -> {
            String epgId = string(stream, "epg_channel_id");
            return obj(
                "name", string(stream, "name"),
                "stream_type", "live",
                "stream_id", stream.get("stream_id"),
                "stream_icon", string(stream, "stream_icon"),
                "epg_channel_id", epgId == null || epgId.isEmpty() ? null : epgId,
                "added", added(stream, now),
                "is_adult", 0,
                "category_id", string(stream, "category_id"),
                "category_ids", categoryIds(stream),
                "custom_sid", "",
                "tv_archive", 0,
                "direct_source", "",
                "tv_archive_duration", 0);
        });
    }

    private static String fiveBased(String rating) {
        return rating == null || rating.isEmpty() ? "0" : String.valueOf(Math.round(Double.parseDouble(rating) * 5.0) / 10.0);
    }

    private List<Object> vodStreams(String category, long now) {
        return listing("vod_streams", category, film -> obj(
            "name", string(film, "name"),
            "stream_type", "movie",
            "stream_id", film.get("stream_id"),
            "stream_icon", string(film, "stream_icon"),
            "rating", string(film, "rating"),
            "rating_5based", fiveBased(string(film, "rating")),
            "added", added(film, now),
            "is_adult", 0,
            "category_id", string(film, "category_id"),
            "category_ids", categoryIds(film),
            "container_extension", string(film, "container_extension"),
            "custom_sid", "",
            "direct_source", ""));
    }

    private Map<String, Object> seriesFields(Map<String, Object> series, long now) {
        return obj(
            "name", string(series, "name"),
            "cover", string(series, "cover"),
            "plot", string(series, "plot"),
            "cast", string(series, "cast"),
            "director", string(series, "director"),
            "genre", string(series, "genre"),
            "releaseDate", string(series, "releaseDate"),
            "last_modified", String.valueOf(now - number(series, "modified_days_ago", 0) * DAY),
            "rating", string(series, "rating"),
            "rating_5based", fiveBased(string(series, "rating")),
            "backdrop_path", List.of(),
            "youtube_trailer", "",
            "episode_run_time", string(series, "episode_run_time"),
            "category_id", string(series, "category_id"),
            "category_ids", categoryIds(series));
    }

    private List<Object> seriesList(String category, long now) {
        return listing("series", category, series -> {
            Map<String, Object> item = obj("series_id", series.get("series_id"));
            item.putAll(seriesFields(series, now));
            return item;
        });
    }

    private Map<String, Object> find(String key, String idKey, String id) {
        for (Object entry : list(panel.get(key))) {
            if (String.valueOf(map(entry).get(idKey)).equals(id)) {
                return map(entry);
            }
        }
        return null;
    }

    private static String clock(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private Map<String, Object> seriesInfo(String seriesId, long now) {
        Map<String, Object> series = find("series", "series_id", seriesId);
        if (series == null) {
            return obj("seasons", List.of(), "info", obj(), "episodes", obj());
        }
        List<Object> seasons = new ArrayList<>();
        Map<String, Object> episodes = new LinkedHashMap<>();
        for (Object seasonEntry : list(series.get("seasons"))) {
            Map<String, Object> season = map(seasonEntry);
            long number = number(season, "season_number", 1);
            List<Object> seasonEpisodes = new ArrayList<>();
            for (Object episodeEntry : list(season.get("episodes"))) {
                Map<String, Object> episode = map(episodeEntry);
                // The data gives seconds (sent as duration_secs and as "hh:mm:ss" text) or only
                // the text, as panels without duration_secs do.
                Map<String, Object> info = obj("movie_image", string(series, "cover"), "plot", string(episode, "plot"), "releasedate", string(season, "air_date"), "rating", string(series, "rating"));
                if (episode.containsKey("duration_secs")) {
                    info.put("duration_secs", episode.get("duration_secs"));
                    info.put("duration", clock(number(episode, "duration_secs", 0)));
                } else {
                    info.put("duration", string(episode, "duration"));
                }
                seasonEpisodes.add(obj(
                    "id", string(episode, "id"),
                    "episode_num", episode.get("episode_num"),
                    "title", string(episode, "title"),
                    "container_extension", string(episode, "container_extension"),
                    "info", info,
                    "custom_sid", "",
                    "added", added(episode, now),
                    "season", number,
                    "direct_source", ""));
            }
            seasons.add(obj(
                "air_date", string(season, "air_date"),
                "episode_count", seasonEpisodes.size(),
                "id", number,
                "name", string(season, "name"),
                "overview", "",
                "season_number", number,
                "cover", string(series, "cover"),
                "cover_big", string(series, "cover")));
            episodes.put(String.valueOf(number), seasonEpisodes);
        }
        return obj("seasons", seasons, "info", seriesFields(series, now), "episodes", episodes);
    }

    private Map<String, Object> vodInfo(String vodId, long now) {
        Map<String, Object> film = find("vod_streams", "stream_id", vodId);
        if (film == null) {
            return obj("info", obj(), "movie_data", obj());
        }
        long seconds = number(film, "duration_secs", 0);
        List<Object> subtitles = new ArrayList<>();
        for (Object entry : list(film.get("subtitles"))) {
            Map<String, Object> subtitle = map(entry);
            subtitles.add(obj("url", string(subtitle, "url"), "label", string(subtitle, "label"), "language", string(subtitle, "language")));
        }
        String name = string(film, "name");
        // tmdb_id, age and youtube_trailer are always empty and backdrop_path is an empty list,
        // whereas a panel fills them from the film's metadata when it has any.
        Map<String, Object> info = obj(
            "tmdb_id", "", "name", name, "o_name", name,
            "cover_big", string(film, "stream_icon"), "movie_image", string(film, "stream_icon"),
            "releasedate", string(film, "releasedate"), "youtube_trailer", "", "director", string(film, "director"),
            "actors", string(film, "cast"), "cast", string(film, "cast"),
            "description", string(film, "plot"), "plot", string(film, "plot"),
            "age", "", "country", string(film, "country"), "genre", string(film, "genre"), "backdrop_path", List.of(),
            "duration_secs", seconds, "duration", clock(seconds), "rating", string(film, "rating"),
            "subtitles", subtitles);
        Map<String, Object> movieData = obj(
            "stream_id", film.get("stream_id"),
            "name", name,
            "added", added(film, now),
            "category_id", string(film, "category_id"),
            "category_ids", categoryIds(film),
            "container_extension", string(film, "container_extension"),
            "custom_sid", "",
            "direct_source", "");
        return obj("info", info, "movie_data", movieData);
    }

    /**
     * The channel's programmes from the data, laid end to end and repeated from one hour before
     * the current hour until past twelve hours from now. The short EPG keeps those not yet ended
     * (at most limit); the table keeps all and marks the one on now.
     */
    private Map<String, Object> epg(String streamId, long now, int limit, boolean table) {
        Map<String, Object> stream = find("live_streams", "stream_id", streamId);
        List<Object> programmes = list(map(panel.get("epg")).get(streamId));
        List<Object> listings = new ArrayList<>();
        if (stream == null || programmes.isEmpty()) {
            return obj("epg_listings", listings);
        }
        String channelId = string(stream, "epg_channel_id");
        Base64.Encoder base64 = Base64.getEncoder();
        long start = now - now % 3600 - 3600;
        for (int index = 0; start < now + 12 * 3600 && listings.size() < limit; index++) {
            Map<String, Object> programme = map(programmes.get(index % programmes.size()));
            long stop = start + number(programme, "minutes", 30) * 60;
            if (table || stop > now) {
                Map<String, Object> listing = obj(
                    "id", String.valueOf(Long.parseLong(streamId) * 100000 + index),
                    "epg_id", streamId,
                    "title", base64.encodeToString(string(programme, "title").getBytes(StandardCharsets.UTF_8)),
                    "lang", "en",
                    "start", time(start),
                    "end", time(stop),
                    "description", base64.encodeToString(string(programme, "description").getBytes(StandardCharsets.UTF_8)),
                    "channel_id", channelId,
                    "start_timestamp", String.valueOf(start),
                    "stop_timestamp", String.valueOf(stop),
                    "stream_id", streamId);
                if (table) {
                    listing.put("now_playing", start <= now && now < stop ? 1 : 0);
                    listing.put("has_archive", 0);
                }
                listings.add(listing);
            }
            start = stop;
        }
        return obj("epg_listings", listings);
    }

    private String categoryName(String key, String id) {
        Map<String, Object> category = find(key, "category_id", id);
        return category == null ? "" : string(category, "category_name");
    }

    /** get.php: the account's playlist; m3u_plus carries tvg and group attributes, m3u only names. */
    private Reply playlist(Map<String, String> query, long now) {
        Map<String, Object> user = user(query.get("username"), query.get("password"));
        if (user == null) {
            return Reply.text(401, "text/plain", "");
        }
        Reply trouble = trouble(user);
        if (trouble != null) {
            return trouble;
        }
        if (blocked(user, now)) {
            return Reply.text(403, "text/plain", "");
        }
        boolean plus = "m3u_plus".equals(query.get("type"));
        String output = query.getOrDefault("output", "ts");
        String ext = output.equals("m3u8") || output.equals("hls") ? "m3u8" : "ts";
        String prefix = "/" + string(user, "username") + "/" + string(user, "password") + "/";
        StringBuilder m3u = new StringBuilder("#EXTM3U\n");
        for (Object entry : list(panel.get("live_streams"))) {
            Map<String, Object> stream = map(entry);
            String epgId = string(stream, "epg_channel_id");
            entry(m3u, plus, epgId, string(stream, "name"), string(stream, "stream_icon"), categoryName("live_categories", string(stream, "category_id")),
                "/live" + prefix + stream.get("stream_id") + "." + ext);
        }
        for (Object entry : list(panel.get("vod_streams"))) {
            Map<String, Object> film = map(entry);
            entry(m3u, plus, "", string(film, "name"), string(film, "stream_icon"), categoryName("vod_categories", string(film, "category_id")),
                "/movie" + prefix + film.get("stream_id") + "." + string(film, "container_extension"));
        }
        for (Object entry : list(panel.get("series"))) {
            Map<String, Object> series = map(entry);
            for (Object season : list(series.get("seasons"))) {
                for (Object episodeEntry : list(map(season).get("episodes"))) {
                    Map<String, Object> episode = map(episodeEntry);
                    entry(m3u, plus, "", string(episode, "title"), string(series, "cover"), categoryName("series_categories", string(series, "category_id")),
                        "/series" + prefix + string(episode, "id") + "." + string(episode, "container_extension"));
                }
            }
        }
        return Reply.text(200, "audio/x-mpegurl; charset=utf-8", m3u.toString());
    }

    private void entry(StringBuilder m3u, boolean plus, String tvgId, String name, String logo, String group, String path) {
        m3u.append("#EXTINF:-1");
        if (plus) {
            m3u.append(" tvg-id=\"").append(tvgId).append("\" tvg-name=\"").append(name).append("\" tvg-logo=\"").append(logo).append("\" group-title=\"").append(group).append('"');
        }
        m3u.append(',').append(name).append('\n').append(baseUrl()).append(path).append('\n');
    }

    /** A stream file: only for the account's own credentials, served when the data has the file. */
    private Reply streamFile(String kind, String username, String password, String file, long now) {
        Map<String, Object> user = user(username, password);
        if (user == null) {
            return Reply.text(401, "text/plain", "Unauthorized");
        }
        Reply trouble = trouble(user);
        if (trouble != null) {
            return trouble;
        }
        // Blocked accounts and accounts already using all their connections are refused.
        if (blocked(user, now) || number(user, "active_cons", 0) >= number(user, "max_connections", 1)) {
            return Reply.text(403, "text/plain", "Forbidden");
        }
        byte[] bytes = file.contains("/") || file.startsWith(".") ? null : resource("xtream/streams/" + kind + "/" + file);
        if (bytes == null) {
            return Reply.text(404, "text/plain", "Not Found");
        }
        return new Reply(200, contentType(file), bytes, Map.of());
    }

    private Reply staticFile(String path) {
        byte[] bytes = path.contains("..") ? null : resource("xtream/files/" + path);
        if (bytes == null) {
            return Reply.text(404, "text/plain", "Not Found");
        }
        if (path.endsWith(".m3u")) {
            return Reply.text(200, contentType(path), text("xtream/files/" + path));
        }
        return new Reply(200, contentType(path), bytes, Map.of());
    }

    private static String contentType(String file) {
        String ext = file.substring(file.lastIndexOf('.') + 1);
        switch (ext) {
            case "m3u":
                return "audio/x-mpegurl; charset=utf-8";
            case "m3u8":
                return "application/vnd.apple.mpegurl";
            case "ts":
                return "video/mp2t";
            case "mp4":
                return "video/mp4";
            case "mkv":
                return "video/x-matroska";
            case "srt":
                return "application/x-subrip; charset=utf-8";
            case "vtt":
                return "text/vtt; charset=utf-8";
            default:
                return "application/octet-stream";
        }
    }
}
