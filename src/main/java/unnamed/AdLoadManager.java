package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The latest loader of each code id, so that a code id has one load running at a time.
 */
public class AdLoadManager {
    private static final AdLoadManager INSTANCE = new AdLoadManager();
    private final Map<String, BaseAdLoader> loaders = new HashMap<>();

    public static AdLoadManager getInstance() {
        return INSTANCE;
    }

    void put(String codeId, BaseAdLoader loader) {
        loaders.put(codeId, loader);
    }

    public BaseAdLoader get(String codeId) {
        return loaders.get(codeId);
    }
}
