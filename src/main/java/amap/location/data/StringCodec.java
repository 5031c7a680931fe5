/*
 * Round-trips a string through standard Base64 of its UTF-8 bytes, so decode(encode(s)) equals s.
 */
package amap.location.data;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The stored form of SdkInfo's strings: Base64 of the UTF-8 bytes. A null stays null.
 */
public final class StringCodec {
    public static String encode(String plain) {
        return plain == null ? null : Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8));
    }

    public static String decode(String encoded) {
        // Text that is not valid Base64 makes Base64.Decoder throw IllegalArgumentException.
        return encoded == null ? null : new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
    }
}
