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
    public ZipUploadRequest(byte[] bArr, String str) {
        this.payload = (byte[]) bArr.clone();
        this.product = str;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> hashMap = new HashMap();
        hashMap.put("Content-Type", "application/zip");
        hashMap.put("Content-Length", String.valueOf(this.payload.length));
        return hashMap;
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
        int i = (Config.debug ? 1 : 2) % 2;
        // objArr supplies the format arguments in order. The last one is the sign computed below.
        String decodeString = CodecUtil.decodeString("IaHR0cDovL2xvZ3MuYW1hcC5jb20vd3MvbG9nL3VwbG9hZD9wcm9kdWN0PSVzJnR5cGU9JXMmcGxhdGZvcm09JXMmY2hhbm5lbD0lcyZzaWduPSVz");
        Object[] objArr = new Object[5];
        objArr[0] = "1";
        objArr[1] = this.product;
        objArr[2] = "1";
        objArr[3] = "open";
        byte[] decodeBytes = CodecUtil.decodeBytes("SIGN_SALT_PLACEHOLDER");
        // sign = digest of the first 50 payload bytes followed by the salt
        byte[] bArr = new byte[(50 + decodeBytes.length)];
        // Requires a payload of at least 50 bytes. A shorter one throws before the try blocks.
        System.arraycopy(this.payload, 0, bArr, 0, 50);
        System.arraycopy(decodeBytes, 0, bArr, 50, decodeBytes.length);
        String algorithm = CodecUtil.decodeString("ETUQ1");
        byte[] bArr2 = null;
        // If the digest fails, bArr2 stays null. If hex conversion then fails, str stays null and
        // String.format writes "null".
        try {
            MessageDigest instance = MessageDigest.getInstance(algorithm);
            instance.update(bArr);
            bArr2 = instance.digest();
        } catch (Throwable th) {
            ErrorLogger2.logException(th, "MD5", "gmb");
        }
        String str = null;
        try {
            str = CodecUtil.toHex(bArr2);
        } catch (Throwable th2) {
            ErrorLogger2.logException(th2, "ut", "h2s");
        }
        objArr[4] = str;
        return String.format(decodeString, objArr);
    }
}
