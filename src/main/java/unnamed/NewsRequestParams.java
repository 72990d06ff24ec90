package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The query of one news feed request: category, scene and refresh type ("open", "refresh" or
 * "loadmore").
 */
public class NewsRequestParams {

    final Map<String, String> params = new HashMap<>();

    private NewsRequestParams() {
        params.put("feed", "news");
    }

    public static NewsRequestParams create() {
        return new NewsRequestParams();
    }

    public NewsRequestParams setCategory(String category) {
        params.put("category", category);
        return this;
    }

    public NewsRequestParams setRefreshType(String refreshType) {
        params.put("refresh_type", refreshType);
        return this;
    }

    public NewsRequestParams setScene(String scene) {
        params.put("scene", scene);
        return this;
    }
}
