/*
 * Pass-through string helpers plus a hex formatter.
 */
package app.logcache;

import java.nio.charset.StandardCharsets;

/**
 * The code's own encoded strings are not decoded here: each is handed back as it is.
 */
public final class CodecUtil {
    public static String decodeString(String encoded) {
        return encoded;
    }

    public static byte[] decodeBytes(String encoded) {
        // Gives the UTF-8 bytes of the argument; a null argument throws NullPointerException.
        return encoded.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Lower-case hex; a null array throws.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // %02x formats a negative byte as its unsigned value, so (byte) -1 gives "ff" rather
            // than "-1".
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
