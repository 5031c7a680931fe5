/*
 * Writes the throwable to the Android log at error level, under the tag ErrorReporter, with
 * "classCode/methodCode" as the message.
 */
package amap.location.data;

import android.util.Log;

/**
 * Reports a caught throwable under the caller's class and method codes.
 */
public final class ErrorReporter {
    public static void report(Throwable throwable, String classCode, String methodCode) {
        Log.e("ErrorReporter", classCode + "/" + methodCode, throwable);
    }
}
