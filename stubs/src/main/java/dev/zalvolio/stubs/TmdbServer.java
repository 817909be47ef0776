/*
 * Replies are built afresh from the parsed data for each request, so stored values such as
 * popularity never change between calls, unlike TMDB's, which move over time; keys are checked
 * before any route, and only the routes matched in handle answer, with 404 for the rest.
 */
package dev.zalvolio.stubs;

import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for TMDB: the v3 API under /3 (search, genre lists, film and series details with the
 * appended credits, release dates and content ratings, popular lists, configuration), with its key
 * check, and the image server under /t/p/<size>/<path>, which answers every image path of the data
 * with one placeholder PNG. Everything is computed from the request and stubs/tmdb/tmdb.json.
 */
public final class TmdbServer extends StandInServer {
    private static final int PAGE_SIZE = 20;

    private final Map<String, Object> tmdb;
    private final Set<String> imagePaths = new HashSet<>();
    private final Set<String> imageSizes = new HashSet<>();

    private TmdbServer() {
        this.tmdb = map(data("tmdb/tmdb.json"));
        collectPaths(tmdb, "/", imagePaths);
        map(tmdb.get("images")).values().forEach(sizes -> list(sizes).forEach(size -> imageSizes.add((String) size)));
    }

    public static TmdbServer start() {
        return new TmdbServer().begin();
    }

    @Override
    protected Reply handle(String method, String path, Map<String, String> query, Headers headers) {
        if (path.startsWith("/t/p/")) {
            return image(path.substring("/t/p/".length()));
        }
        if (!path.startsWith("/3/")) {
            return notFound();
        }
        String bearer = headers.getFirst("Authorization");
        String token = bearer != null && bearer.startsWith("Bearer ") ? bearer.substring("Bearer ".length()) : null;
        String key = query.get("api_key");
        if (key != null && list(tmdb.get("rate_limited_api_keys")).contains(key)) {
            Reply reply = Reply.json(429, obj("success", false, "status_code", 25, "status_message", "Your request count (41) is over the allowed limit of 40."));
            return new Reply(429, reply.type(), reply.body(), Map.of("Retry-After", "10"));
        }
        if (!list(tmdb.get("api_keys")).contains(key) && !list(tmdb.get("bearer_tokens")).contains(token)) {
            return Reply.json(401, obj("status_code", 7, "status_message", "Invalid API key: You must be granted a valid key.", "success", false));
        }
        String[] parts = path.substring("/3/".length()).split("/");
        if (parts.length == 1 && parts[0].equals("configuration")) {
            return Reply.json(200, configuration());
        }
        if (parts.length == 3 && parts[0].equals("genre") && parts[2].equals("list") && kind(parts[1]) != null) {
            return Reply.json(200, obj("genres", genres(parts[1])));
        }
        if (parts.length == 2 && parts[0].equals("search") && kind(parts[1]) != null) {
            return page(search(parts[1], query), query);
        }
        if (parts.length == 2 && kind(parts[0]) != null && parts[1].equals("popular")) {
            List<Map<String, Object>> popular = new ArrayList<>();
            titles(parts[0]).forEach(title -> popular.add(map(title)));
            popular.sort(Comparator.comparingDouble((Map<String, Object> title) -> ((Number) title.get("popularity")).doubleValue()).reversed());
            return page(popular, query);
        }
        if (parts.length == 2 && kind(parts[0]) != null && parts[1].matches("\\d+")) {
            for (Object title : titles(parts[0])) {
                if (String.valueOf(map(title).get("id")).equals(parts[1])) {
                    return Reply.json(200, details(parts[0], map(title), query.getOrDefault("append_to_response", "")));
                }
            }
        }
        return notFound();
    }

    private static Reply notFound() {
        return Reply.json(404, obj("success", false, "status_code", 34, "status_message", "The resource you requested could not be found."));
    }

    /** "movies" or "tv" for the path words movie and tv, else null. */
    private static String kind(String word) {
        return word.equals("movie") ? "movies" : word.equals("tv") ? "tv" : null;
    }

    private List<Object> titles(String word) {
        return list(tmdb.get(kind(word)));
    }

    private List<Object> genres(String word) {
        return list(map(tmdb.get("genres")).get(word));
    }

    private Map<String, Object> configuration() {
        // Both image base URLs point back at this server's /t/p/ path, whereas TMDB's
        // configuration names its own image host.
        Map<String, Object> images = obj("base_url", baseUrl() + "/t/p/", "secure_base_url", baseUrl() + "/t/p/");
        images.putAll(map(tmdb.get("images")));
        return obj("images", images, "change_keys", tmdb.get("change_keys"));
    }

    private static Set<String> words(String text) {
        Set<String> words = new HashSet<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        return words;
    }

    /** Titles whose title or original title hold every word of the query, most popular first. */
    private List<Map<String, Object>> search(String word, Map<String, String> query) {
        boolean movie = word.equals("movie");
        Set<String> wanted = words(query.getOrDefault("query", ""));
        String year = query.get(movie ? "year" : "first_air_date_year");
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Object entry : titles(word)) {
            Map<String, Object> title = map(entry);
            String date = string(title, movie ? "release_date" : "first_air_date");
            boolean named = words(string(title, movie ? "title" : "name")).containsAll(wanted) || words(string(title, movie ? "original_title" : "original_name")).containsAll(wanted);
            if (!wanted.isEmpty() && named && (year == null || (date != null && date.startsWith(year + "-")))) {
                hits.add(title);
            }
        }
        hits.sort(Comparator.comparingDouble((Map<String, Object> title) -> ((Number) title.get("popularity")).doubleValue()).reversed());
        return hits;
    }

    private static final List<String> MOVIE_RESULT = Arrays.asList("adult", "backdrop_path", "genre_ids", "id", "original_language", "original_title", "overview", "popularity", "poster_path", "release_date", "title", "video", "vote_average", "vote_count");
    private static final List<String> TV_RESULT = Arrays.asList("adult", "backdrop_path", "genre_ids", "id", "origin_country", "original_language", "original_name", "overview", "popularity", "poster_path", "first_air_date", "name", "vote_average", "vote_count");

    /** One page of 20 list entries: page, results, total_pages, total_results. */
    private static Reply page(List<Map<String, Object>> titles, Map<String, String> query) {
        String requested = query.getOrDefault("page", "1");
        int page = requested.matches("\\d{1,3}") ? Integer.parseInt(requested) : 0;
        if (page < 1 || page > 500) {
            return Reply.json(400, obj("success", false, "status_code", 22, "status_message", "Invalid page: Pages start at 1 and max at 500. They are expected to be an integer."));
        }
        List<Object> results = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(titles.size(), page * PAGE_SIZE); i++) {
            Map<String, Object> title = titles.get(i);
            results.add(pick(title, title.containsKey("title") ? MOVIE_RESULT : TV_RESULT));
        }
        int totalPages = Math.max(1, (titles.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return Reply.json(200, obj("page", page, "results", results, "total_pages", totalPages, "total_results", titles.size()));
    }

    /** The named keys of a data entry in order; adult and video, which the data leaves out, are false. */
    private static Map<String, Object> pick(Map<String, Object> title, List<String> keys) {
        Map<String, Object> result = obj();
        for (String key : keys) {
            result.put(key, key.equals("adult") || key.equals("video") ? Boolean.FALSE : title.get(key));
        }
        return result;
    }

    private Map<String, Object> details(String word, Map<String, Object> title, String append) {
        boolean movie = word.equals("movie");
        List<Object> genres = new ArrayList<>();
        for (Object id : list(title.get("genre_ids"))) {
            for (Object genre : genres(word)) {
                if (map(genre).get("id").equals(id)) {
                    genres.add(genre);
                }
            }
        }
        Map<String, Object> details;
        if (movie) {
            details = pick(title, Arrays.asList("adult", "backdrop_path", "id", "original_language", "original_title", "overview", "popularity", "poster_path", "release_date", "runtime", "tagline", "title", "video", "vote_average", "vote_count"));
            // Every film's status is Released and imdb_id is null here, whatever the data holds,
            // whereas TMDB reports each film's own status and IMDb id.
            details.put("status", "Released");
            details.put("imdb_id", null);
        } else {
            details = pick(title, Arrays.asList("adult", "backdrop_path", "episode_run_time", "first_air_date", "id", "in_production", "last_air_date", "name", "number_of_episodes", "number_of_seasons", "origin_country", "original_language", "original_name", "overview", "popularity", "poster_path", "status", "vote_average", "vote_count"));
            List<Object> creators = new ArrayList<>();
            for (Object entry : list(title.get("created_by"))) {
                Map<String, Object> person = map(entry);
                creators.add(obj("id", person.get("id"), "credit_id", "c" + person.get("id") + "-" + title.get("id"), "name", person.get("name"), "original_name", person.get("name"), "gender", 0, "profile_path", person.get("profile_path")));
            }
            details.put("created_by", creators);
            // Every series is typed Scripted here, whereas TMDB gives each show its own type, such
            // as Reality or Documentary.
            details.put("type", "Scripted");
        }
        details.put("genres", genres);
        // Only credits, release_dates for films and content_ratings for series are appended; any
        // other name is ignored here, whereas TMDB also appends videos, images and more.
        Set<String> appended = new HashSet<>(Arrays.asList(append.split(",")));
        if (appended.contains("credits")) {
            details.put("credits", obj("cast", people(title, "cast"), "crew", people(title, "crew")));
        }
        if (movie && appended.contains("release_dates")) {
            List<Object> countries = new ArrayList<>();
            for (Object entry : list(title.get("release_dates"))) {
                Map<String, Object> release = map(entry);
                // Each country gets exactly one theatrical release (type 3) with an empty note and
                // language, whereas TMDB can list several releases of different types per country.
                Map<String, Object> date = obj("certification", release.get("certification"), "descriptors", List.of(), "iso_639_1", "", "note", "", "release_date", release.get("release_date") + "T00:00:00.000Z", "type", 3);
                countries.add(obj("iso_3166_1", release.get("iso_3166_1"), "release_dates", List.of(date)));
            }
            details.put("release_dates", obj("results", countries));
        }
        if (!movie && appended.contains("content_ratings")) {
            List<Object> ratings = new ArrayList<>();
            for (Object entry : list(title.get("content_ratings"))) {
                Map<String, Object> rating = map(entry);
                ratings.add(obj("descriptors", List.of(), "iso_3166_1", rating.get("iso_3166_1"), "rating", rating.get("rating")));
            }
            details.put("content_ratings", obj("results", ratings));
        }
        return details;
    }

    private static List<Object> people(Map<String, Object> title, String key) {
        List<Object> people = new ArrayList<>();
        for (Object entry : list(title.get(key))) {
            Map<String, Object> person = map(entry);
            // Gender and popularity are fixed at 0 and 1.0 for every person, unlike TMDB's
            // per-person values.
            Map<String, Object> credit = obj("adult", false, "gender", 0, "id", person.get("id"),
                "known_for_department", key.equals("cast") ? "Acting" : person.get("department"),
                "name", person.get("name"), "original_name", person.get("name"), "popularity", 1.0, "profile_path", person.get("profile_path"));
            if (key.equals("cast")) {
                credit.put("character", person.get("character"));
                credit.put("order", people.size());
            } else {
                credit.put("department", person.get("department"));
                credit.put("job", person.get("job"));
            }
            credit.put("credit_id", key.charAt(0) + String.valueOf(person.get("id")) + "-" + title.get("id") + "-" + people.size());
            people.add(credit);
        }
        return people;
    }

    /** <size>/<path>: a size the configuration lists and a path the data names. */
    private Reply image(String rest) {
        int slash = rest.indexOf('/');
        if (slash < 0 || !imageSizes.contains(rest.substring(0, slash)) || !imagePaths.contains(rest.substring(slash + 1))) {
            return Reply.text(404, "text/plain", "Not Found");
        }
        return new Reply(200, "image/png", resource("placeholder.png"), Map.of("Cache-Control", "max-age=31536000"));
    }
}
