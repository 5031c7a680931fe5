/*
 * An SdkBaseException carrying a public integer code, with an optional SdkBaseException as its
 * cause.
 */
package amap.location.data;

public final class CodedException extends SdkBaseException {
    public final int code;

    public CodedException(int code) {
        this.code = code;
    }

    public CodedException(SdkBaseException cause, int code) {
        super(cause);
        this.code = code;
    }
}
