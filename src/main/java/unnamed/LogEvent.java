/*
 * Builds one statistics event by chaining puts onto a fresh parameter map. send hands the
 * category, tag and map to EventTracker.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One statistics event (category, tag and its parameters), sent to the SDK's server.
 */
public class LogEvent {

    private final String category;
    private final String tag;
    /**
     * A later put with the same key replaces the earlier value.
     */
    private final Map<String, Object> params = new HashMap<>();

    private LogEvent(String category, String tag) {
        this.category = category;
        this.tag = tag;
    }

    /**
     * Returns a new instance each time; nothing is pooled or reused.
     */
    public static LogEvent obtain(String category, String tag) {
        return new LogEvent(category, tag);
    }

    /**
     * put and putString both store into the same map and return this for chaining.
     */
    public LogEvent put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public LogEvent putString(String key, String value) {
        params.put(key, value);
        return this;
    }

    public void send() {
        EventTracker.getInstance().sendLog(category, tag, params);
    }
}
