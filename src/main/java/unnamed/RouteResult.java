package unnamed;

import org.json.JSONObject;

/** The "data" of the backend's app-start answer. */
public class RouteResult {
    public final JSONObject data;

    public RouteResult(JSONObject data) {
        this.data = data;
    }
}
