/*
 * A WCDMA cell measurement extending CellRecord; copy rebuilds it with the same reliable and valid
 * flags, calls copyFrom and assigns each WCDMA field, and clone returns that copy.
 */
package amap.location.data;

public final class WcdmaCellRecord extends CellRecord {
    public int cid;
    public int lac;
    public int psc;
    public int uarfcn;

    @Override
    public final CellRecord copy() {
        WcdmaCellRecord wcdmaCellRecord = new WcdmaCellRecord(this.reliable, this.valid);
        wcdmaCellRecord.copyFrom(this);
        wcdmaCellRecord.lac = this.lac;
        wcdmaCellRecord.cid = this.cid;
        wcdmaCellRecord.psc = this.psc;
        wcdmaCellRecord.uarfcn = this.uarfcn;
        return wcdmaCellRecord;
    }

    public WcdmaCellRecord(boolean reliable, boolean valid) {
        super(reliable, valid);
        this.lac = 0;
        this.cid = 0;
        // psc and uarfcn start at Integer.MAX_VALUE, while lac and cid start at 0.
        this.psc = Integer.MAX_VALUE;
        this.uarfcn = Integer.MAX_VALUE;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public final String toString() {
        // The base class's description is appended after the WCDMA fields.
        return "AmapCellWcdma{lac=" + this.lac + ", cid=" + this.cid + ", psc=" + this.psc + ", uarfcn=" + this.uarfcn + '}' + super.toString();
    }
}
