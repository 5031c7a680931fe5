/*
 * Returns the system-selected proxy only while the active network type is mobile. It returns null
 * on any other network, for a direct connection, or when an error is reported.
 */
package amap.location.data;

import android.content.Context;
import android.net.ConnectivityManager;

import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.List;

public final class ProxyUtil {
    public static Proxy getProxy(Context context) {
        Proxy proxy = null;
        try {
            // The fixed URI serves only as the lookup key for ProxySelector; nothing is fetched
            // from it.
            URI uri = new URI("http://restsdk.example");
            if (NetUtil.getNetworkType(context) == ConnectivityManager.TYPE_MOBILE) {
                try {
                    List<Proxy> proxies = ProxySelector.getDefault().select(uri);
                    if (proxies != null && !proxies.isEmpty()) {
                        // Only the first candidate is considered, and a DIRECT entry counts as no
                        // proxy.
                        Proxy candidate = proxies.get(0);
                        if (candidate != null && candidate.type() != Proxy.Type.DIRECT) {
                            proxy = candidate;
                        }
                    }
                } catch (Throwable t) {
                    ErrorReporter.report(t, "pu", "gpsc");
                }
            }
        } catch (Throwable th) {
            ErrorReporter.report(th, "pu", "gp");
        }
        return proxy;
    }
}
