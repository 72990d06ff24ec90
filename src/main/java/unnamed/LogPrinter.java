package unnamed;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Prints log lines under one tag; JSON is printed indented. */
public final class LogPrinter {
    private static final String TAG = "LogPrinter";

    private LogPrinter() {
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void json(String json) {
        String text = json == null ? "null" : json.trim();
        try {
            text = text.startsWith("[") ? new JSONArray(text).toString(2) : new JSONObject(text).toString(2);
        } catch (JSONException e) {
            // Not JSON: printed as given.
        }
        Log.d(TAG, text);
    }
}
