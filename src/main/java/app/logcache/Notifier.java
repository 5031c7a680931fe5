/*
 * Turns a raw server answer into a UTF-8 info log line under the tag Notifier, and logs nothing
 * for null.
 */
package app.logcache;

import android.util.Log;

import java.nio.charset.StandardCharsets;

final class Notifier {
    /**
     * Logs the server's answer as text; a failed upload has none.
     */
    static void dispatch(byte[] data) {
        if (data != null) {
            Log.i("Notifier", new String(data, StandardCharsets.UTF_8));
        }
    }
}
