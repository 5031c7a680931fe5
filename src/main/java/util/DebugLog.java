/*
 * Holds one process-wide map, returned by reference from getHeap so that every caller shares and
 * changes the same instance. It also provides a switch that asks android.util.Log, at each call,
 * whether the handlers' tag logs at DEBUG.
 */
package util;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Debug switches for the channel handlers, which log under the tag "fluttify-java".
 */
public final class DebugLog {
    // The objects the plug-in holds for the Dart side; the stand-in messenger hands objects over
    // directly, so nothing is held here.
    private static final Map<Integer, Object> HEAP = new HashMap<>();

    /**
     * On when the handlers' tag is loggable at DEBUG (adb shell setprop log.tag.fluttify-java DEBUG).
     */
    public static boolean isEnabled() {
        return Log.isLoggable("fluttify-java", Log.DEBUG);
    }

    public static Map<Integer, Object> getHeap() {
        return HEAP;
    }
}
