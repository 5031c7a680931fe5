/*
 * The constructor keeps the given array rather than copying it, so every holder sees a change made
 * to it.
 */
package amap.location.data;

/**
 * A payload of LocationCacheEncoder with its result code.
 */
public final class EncodedResult {
    public final int code;
    public final byte[] bytes;

    public EncodedResult(int code, byte[] bytes) {
        this.code = code;
        this.bytes = bytes;
    }
}
