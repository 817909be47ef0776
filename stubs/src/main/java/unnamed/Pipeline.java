package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for Ktor's ClientPluginBuilder (invented name): the plugin's config and client; set is
 * on(hook, handler), which records the handler under its hook.
 */
public final class Pipeline {
    public Object config;
    public ys1 client;
    public final Map handlers = new LinkedHashMap();

    public void set(Object hook, Object handler) {
        handlers.put(hook, handler);
    }
}
