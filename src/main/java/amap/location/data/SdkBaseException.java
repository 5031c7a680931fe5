/*
 * Checked base exception with no message; the wrapping constructor accepts only another
 * SdkBaseException as its cause.
 */
package amap.location.data;

/**
 * Base of the SDK's checked exceptions; the second constructor wraps another one as the cause.
 */
public class SdkBaseException extends Exception {
    public SdkBaseException() {
    }

    public SdkBaseException(SdkBaseException cause) {
        super(cause);
    }
}
