package amap.location.data;

import android.net.Uri;
import android.text.TextUtils;

public abstract class DualStackUrl extends BaseUrl {
    @Override
    public String getDualStackUrl() {
        if (!TextUtils.isEmpty(getUrl())) {
            String url = getUrl();
            Uri parse = Uri.parse(url);
            String authority = parse.getAuthority();
            if (!authority.startsWith("dualstack-")) {
                Uri.Builder buildUpon = parse.buildUpon();
                buildUpon.authority("dualstack-" + authority);
                return buildUpon.build().toString();
            }
            return url;
        }
        return getUrl();
    }
}
