/*
 * Holds one TableBuilder; reset clears it so the next payload starts from an empty buffer.
 */
package amap.location.data;

/**
 * The one builder LocationCacheEncoder reuses for every payload.
 */
public final class ProtoWriterHolder {
    public final TableBuilder builder = new TableBuilder();

    public void reset() {
        builder.clear();
    }
}
