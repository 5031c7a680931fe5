/*
 * Null-tolerant helpers for JSON fields and strings.
 */
package app.logcache;

import org.json.JSONObject;

public final class JsonUtils {
    /**
     * The value as a string, "" when it is missing or null.
     */
    public static String getString(JSONObject object, String name) {
        return object.isNull(name) ? "" : object.optString(name);
    }

    /**
     * Text made only of whitespace also counts as empty.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
