/*
 * Writes one nearby-cell table into a FlatBuffers builder and returns its offset for the caller to
 * store.
 */
package amap.location.data;

/**
 * The nearby-cell table shared by GSM, WCDMA and LTE: lac in field 0, cid in 1, age in 2.
 */
public final class CellEntry {
    public static int create(TableBuilder builder, int lac, int cid, short age) {
        // No other table may be open in the builder. Because TableBuilder leaves out zeros, a 0
        // lac, cid or age is absent and reads back as 0.
        builder.startTable(3);
        builder.addInt(1, cid);
        builder.addInt(0, lac);
        builder.addShort(2, age);
        return builder.endTable();
    }
}
