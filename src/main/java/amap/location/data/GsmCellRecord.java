/*
 * A GSM cell measurement extending CellRecord; copy returns a new record with the same reliable
 * and valid flags, calls copyFrom on it and then assigns each GSM field, clone returns that copy,
 * and toString appends the base description.
 */
package amap.location.data;

public final class GsmCellRecord extends CellRecord {
    public int arfcn;
    public int bsic;
    public int cid;
    public int lac;
    public int psc;
    public int timingAdvance;

    @Override
    public final CellRecord copy() {
        // The flags pass through the constructor; the GSM fields are then set explicitly,
        // replacing the constructor's defaults.
        GsmCellRecord gsmCellRecord = new GsmCellRecord(this.reliable, this.valid);
        gsmCellRecord.copyFrom(this);
        gsmCellRecord.lac = this.lac;
        gsmCellRecord.cid = this.cid;
        gsmCellRecord.psc = this.psc;
        gsmCellRecord.arfcn = this.arfcn;
        gsmCellRecord.bsic = this.bsic;
        gsmCellRecord.timingAdvance = this.timingAdvance;
        return gsmCellRecord;
    }

    public GsmCellRecord(boolean reliable, boolean valid) {
        super(reliable, valid);
        this.lac = 0;
        this.cid = 0;
        // psc, arfcn, bsic and timingAdvance start at Integer.MAX_VALUE, unlike lac and cid, which
        // start at 0.
        this.psc = Integer.MAX_VALUE;
        this.arfcn = Integer.MAX_VALUE;
        this.bsic = Integer.MAX_VALUE;
        this.timingAdvance = Integer.MAX_VALUE;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public final String toString() {
        return "AmapCellGsm{lac=" + this.lac + ", cid=" + this.cid + ", psc=" + this.psc + ", arfcn=" + this.arfcn + ", bsic=" + this.bsic + ", timingAdvance=" + this.timingAdvance + '}' + super.toString();
    }
}
