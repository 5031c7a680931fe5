/*
 * Derives a dual-stack form of getUrl() by prefixing its authority with "dualstack-"; empty URLs
 * are returned as they are.
 */
package amap.location.data;

import android.net.Uri;
import android.text.TextUtils;

public abstract class DualStackUrl extends BaseUrl {
    @Override
    public String getDualStackUrl() {
        if (!TextUtils.isEmpty(getUrl())) {
            String url = getUrl();
            Uri uri = Uri.parse(url);
            String authority = uri.getAuthority();
            // The prefix is added only once: a.example:80 becomes dualstack-a.example:80, while an
            // authority that already has the prefix is returned unchanged.
            if (!authority.startsWith("dualstack-")) {
                Uri.Builder builder = uri.buildUpon();
                builder.authority("dualstack-" + authority);
                return builder.build().toString();
            }
            return url;
        }
        return getUrl();
    }
}
