/*
 * Thin static wrappers over SharedPreferences in MODE_PRIVATE. A write goes getEditor, then
 * putBoolean, then commit, and nothing is stored until commit runs.
 */
package amap.location.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values in the app's private SharedPreferences file of the given name.
 */
public final class PrefsUtil {
    private final String tag;

    public PrefsUtil(String tag) {
        this.tag = tag;
    }

    public static boolean getBoolean(Context context, String file, String key, boolean defaultValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static SharedPreferences.Editor getEditor(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
    }

    public static void putBoolean(SharedPreferences.Editor editor, String key, boolean value) {
        editor.putBoolean(key, value);
    }

    public static void commit(SharedPreferences.Editor editor) {
        // commit writes synchronously on the calling thread, unlike apply, and its boolean result
        // is dropped here.
        editor.commit();
    }
}
