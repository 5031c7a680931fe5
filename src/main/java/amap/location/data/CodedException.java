package amap.location.data;

/**
 * Pairs an int code, fixed at construction, with the base exception; the second constructor also
 * wraps another SdkBaseException.
 */
public final class CodedException extends SdkBaseException {
    public final int code;

    public CodedException(int i) {
        this.code = i;
    }

    public CodedException(SdkBaseException sdkBaseException, int i) {
        super(sdkBaseException);
        this.code = i;
    }
}
