/*
 * Form-encodes a string as UTF-8, so a space becomes "+" and other non-ASCII text becomes
 * percent-escaped bytes.
 */
package app.logcache;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class UrlEncoder {
    public static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
