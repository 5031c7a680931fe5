/*
 * Adds a CDMA cell's identity (nid, bid, lac) and its base-station position to the shared
 * CellRecord fields, and copies itself so CellScanner can remember a sighting.
 */
package amap.location.data;

/**
 * CDMA cell fields. nid, bid and lac start at 0 and the base station's position starts at
 * Integer.MAX_VALUE until it is set.
 */
public final class CdmaCellRecord extends CellRecord {
    public int bid;
    public int lac;
    public int latitude;
    public int longitude;
    public int nid;

    @Override
    public final CellRecord copy() {
        // The copy starts with the same flags, copyFrom takes the shared fields, and then the five
        // CDMA fields are set. A field added to this class must also be added here, or copies lose
        // it.
        CdmaCellRecord cdmaCellRecord = new CdmaCellRecord(this.reliable, this.valid);
        cdmaCellRecord.copyFrom(this);
        cdmaCellRecord.nid = this.nid;
        cdmaCellRecord.bid = this.bid;
        cdmaCellRecord.lac = this.lac;
        cdmaCellRecord.latitude = this.latitude;
        cdmaCellRecord.longitude = this.longitude;
        return cdmaCellRecord;
    }

    public CdmaCellRecord(boolean reliable, boolean valid) {
        super(reliable, valid);
        this.nid = 0;
        this.bid = 0;
        this.lac = 0;
        this.latitude = Integer.MAX_VALUE;
        this.longitude = Integer.MAX_VALUE;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public final String toString() {
        return "AmapCellCdma{nid=" + this.nid + ", bid=" + this.bid + ", lac=" + this.lac + ", latitude=" + this.latitude + ", longitude=" + this.longitude + '}' + super.toString();
    }
}
