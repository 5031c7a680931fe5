package app.logcache;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public final class ZipUploadRequest extends BaseRequest {
    private byte[] payload;
    private String product = "1";

    /**
     * The array is cloned so later changes by the caller don't alter the body. A null array throws
     * here.
     */
    public ZipUploadRequest(byte[] payload, String product) {
        this.payload = payload.clone();
        this.product = product;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/zip");
        headers.put("Content-Length", String.valueOf(this.payload.length));
        return headers;
    }

    @Override
    public final byte[] getBody() {
        return this.payload;
    }

    @Override
    public final Map<String, String> getParams() {
        return null;
    }

    @Override
    public final String getUrl() {
        // args supplies the format arguments in order. The last one is the sign computed below.
        String urlFormat = CodecUtil.decodeString("IaHR0cDovL2xvZ3MuYW1hcC5jb20vd3MvbG9nL3VwbG9hZD9wcm9kdWN0PSVzJnR5cGU9JXMmcGxhdGZvcm09JXMmY2hhbm5lbD0lcyZzaWduPSVz");
        Object[] args = new Object[5];
        args[0] = "1";
        args[1] = this.product;
        args[2] = "1";
        args[3] = "open";
        byte[] salt = CodecUtil.decodeBytes("SIGN_SALT_PLACEHOLDER");
        // sign = digest of the first 50 payload bytes followed by the salt
        byte[] signed = new byte[(50 + salt.length)];
        // Requires a payload of at least 50 bytes. A shorter one throws before the try blocks.
        System.arraycopy(this.payload, 0, signed, 0, 50);
        System.arraycopy(salt, 0, signed, 50, salt.length);
        String algorithm = CodecUtil.decodeString("ETUQ1");
        byte[] digest = null;
        // If the digest fails, digest stays null. If hex conversion then fails, sign stays null and
        // String.format writes "null".
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(signed);
            digest = messageDigest.digest();
        } catch (Throwable th) {
            ErrorLogger2.logException(th, "MD5", "gmb");
        }
        String sign = null;
        try {
            sign = CodecUtil.toHex(digest);
        } catch (Throwable th) {
            ErrorLogger2.logException(th, "ut", "h2s");
        }
        args[4] = sign;
        return String.format(urlFormat, args);
    }
}
