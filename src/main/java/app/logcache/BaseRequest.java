/*
 * Abstract description of an upload: the URL, headers, body and params that UploadTask reads when
 * it runs.
 */
package app.logcache;

import java.util.Map;

/**
 * What UploadTask sends: the body with its headers to the URL.
 */
public abstract class BaseRequest {
    public abstract Map<String, String> getHeaders();

    public abstract byte[] getBody();

    public abstract Map<String, String> getParams();

    public abstract String getUrl();
}
