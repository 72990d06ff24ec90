package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MapUtils {

    /**
     * A copy the caller may change without touching the ad's own map; null stays null.
     */
    public static Map<String, Object> toMap(Map<String, Object> map) {
        return map == null ? null : new HashMap<>(map);
    }
}
