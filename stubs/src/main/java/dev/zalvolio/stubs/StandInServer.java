package dev.zalvolio.stubs;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Shared plumbing of the stand-in servers (Xtream panel, TMDB, iptv-org, release feed): a JDK
 * HttpServer on 127.0.0.1, data files read from the class path under stubs/, and JSON read into
 * and written from plain Maps and Lists. In every data file "{base}" stands for the base URL of
 * the server that serves it, so URLs in the data point back at the stand-in.
 */
public abstract class StandInServer {
    /** One answer: status, content type, body and extra headers. */
    public record Reply(int status, String type, byte[] body, Map<String, String> headers) {
        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", toJson(value).getBytes(StandardCharsets.UTF_8), Map.of());
        }

        static Reply text(int status, String type, String body) {
            return new Reply(status, type, body.getBytes(StandardCharsets.UTF_8), Map.of());
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;

    protected StandInServer() {
        try {
            // Bound at once, so the base URL is known while the data files are read.
            this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        this.executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, getClass().getSimpleName());
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
    }

    /** Starts serving; called once by each server's start method after its data is read. */
    protected final <T extends StandInServer> T begin() {
        server.start();
        @SuppressWarnings("unchecked")
        T self = (T) this;
        return self;
    }

    /** For example "http://127.0.0.1:41234", without a trailing slash. */
    public final String baseUrl() {
        return baseUrl;
    }

    public final void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Answers one request; path is decoded, query holds the decoded parameters. */
    protected abstract Reply handle(String method, String path, Map<String, String> query, Headers headers);

    private void exchange(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = handle(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), parseQuery(exchange.getRequestURI().getRawQuery()), exchange.getRequestHeaders());
        } catch (RuntimeException e) {
            reply = Reply.text(500, "text/plain", String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type());
        reply.headers().forEach(exchange.getResponseHeaders()::set);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(reply.status(), head ? -1 : reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!head) {
                out.write(reply.body());
            }
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    /** Bytes of stubs/<path> on the class path, or null when there is no such file. */
    static byte[] resource(String path) {
        try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("stubs/" + path)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A text data file with "{base}" replaced by this server's base URL. */
    final String text(String path) {
        byte[] bytes = resource(path);
        if (bytes == null) {
            throw new IllegalArgumentException("no data file stubs/" + path);
        }
        return new String(bytes, StandardCharsets.UTF_8).replace("{base}", baseUrl);
    }

    /** A JSON data file as Maps, Lists, Strings, Longs, Doubles, Booleans and nulls. */
    final Object data(String path) {
        return fromJson(Json.Default.parseToJsonElement(text(path)));
    }

    /** Every string in the data that starts with prefix, with the prefix cut off. */
    static void collectPaths(Object data, String prefix, Set<String> into) {
        if (data instanceof String text && text.startsWith(prefix)) {
            into.add(text.substring(prefix.length()));
        } else if (data instanceof Map<?, ?> map) {
            map.values().forEach(value -> collectPaths(value, prefix, into));
        } else if (data instanceof List<?> list) {
            list.forEach(value -> collectPaths(value, prefix, into));
        }
    }

    static Object fromJson(JsonElement element) {
        if (element instanceof JsonNull) {
            return null;
        }
        if (element instanceof JsonObject object) {
            Map<String, Object> map = new LinkedHashMap<>();
            object.forEach((key, value) -> map.put(key, fromJson(value)));
            return map;
        }
        if (element instanceof JsonArray array) {
            List<Object> list = new ArrayList<>();
            array.forEach(value -> list.add(fromJson(value)));
            return list;
        }
        JsonPrimitive primitive = (JsonPrimitive) element;
        String content = primitive.getContent();
        if (primitive.isString()) {
            return content;
        }
        if (content.equals("true") || content.equals("false")) {
            return Boolean.valueOf(content);
        }
        return content.contains(".") || content.contains("e") || content.contains("E") ? (Object) Double.valueOf(content) : (Object) Long.valueOf(content);
    }

    static String toJson(Object value) {
        return toElement(value).toString();
    }

    private static JsonElement toElement(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof Map<?, ?> map) {
            Map<String, JsonElement> elements = new LinkedHashMap<>();
            map.forEach((key, item) -> elements.put(String.valueOf(key), toElement(item)));
            return new JsonObject(elements);
        }
        if (value instanceof List<?> list) {
            List<JsonElement> elements = new ArrayList<>();
            list.forEach(item -> elements.add(toElement(item)));
            return new JsonArray(elements);
        }
        if (value instanceof Number number) {
            return JsonElementKt.JsonPrimitive(number);
        }
        if (value instanceof Boolean bool) {
            return JsonElementKt.JsonPrimitive(bool);
        }
        return JsonElementKt.JsonPrimitive(String.valueOf(value));
    }

    // Small readers for the Maps and Lists of the data files.

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object value) {
        return value == null ? Map.of() : (Map<String, Object>) value;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object value) {
        return value == null ? List.of() : (List<Object>) value;
    }

    static String string(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value == null ? null : String.valueOf(value);
    }

    static long number(Map<String, Object> map, String key, long fallback) {
        Object value = map.get(key);
        return value instanceof Number number ? number.longValue() : fallback;
    }

    static boolean flag(Map<String, Object> map, String key) {
        return Boolean.TRUE.equals(map.get(key));
    }

    /** A new ordered map from key, value pairs. */
    static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }
}
