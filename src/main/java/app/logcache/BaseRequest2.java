/*
 * Base for search requests. getData takes the full URL from the subclass, does one blocking GET,
 * reads the whole body as UTF-8 and hands it to the subclass's parser. An I/O failure or a non-200
 * status becomes AMAP_CLIENT_NETWORK_EXCEPTION, and an opened connection is disconnected in
 * finally.
 */
package app.logcache;

import android.content.Context;

import com.amap.api.services.core.AMapException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A GET request to the map-search web service. The subclass gives the URL, which ends in "?", its
 * query parameters and the parser of the answer.
 */
public abstract class BaseRequest2 {
    protected Context context;
    protected Object query;
    private final boolean flag;

    public BaseRequest2(Context context, Object query, boolean flag) {
        this.context = context;
        this.query = query;
        this.flag = flag;
    }

    public abstract String getRequestUrl();

    protected abstract Object parseResponse(String str) throws AMapException;

    protected abstract String buildParams();

    /**
     * Requests getRequestUrl() + buildParams() and parses the UTF-8 body. A failed connection or
     * an answer other than 200 throws AMapException.
     */
    public final Object getData() throws AMapException {
        String body;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(getRequestUrl() + buildParams()).openConnection();
            // getResponseCode sends the request and blocks until the answer comes, so getData must
            // not run on the Android main thread.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new AMapException(AMapException.AMAP_CLIENT_NETWORK_EXCEPTION);
            }
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            ErrorLogger2.logException(e, "BaseRequest2", "getData");
            throw new AMapException(AMapException.AMAP_CLIENT_NETWORK_EXCEPTION);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Parsing runs after the connection is closed, so an exception from the parser comes from
        // the subclass and is not turned into a network error.
        return parseResponse(body);
    }
}
