/*
 * Reads the API key from the app's manifest meta-data through the package manager.
 */
package app.logcache;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class ApiKeyProvider {
    /**
     * The key the app declares in its manifest meta-data, "" when it declares none.
     */
    public static String getKey(Context context) {
        try {
            // Without GET_META_DATA, metaData would be null. A NameNotFoundException is logged and
            // then falls through to the same empty answer.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                return info.metaData.getString("com.amap.api.v2.apikey", "");
            }
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLogger2.logException(e, "ApiKeyProvider", "getKey");
        }
        return "";
    }
}
