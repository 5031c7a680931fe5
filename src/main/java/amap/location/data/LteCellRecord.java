/*
 * An LTE cell measurement extending CellRecord that is always constructed as valid; copy keeps the
 * reliable flag, calls copyFrom and assigns each LTE field, and clone returns that copy.
 */
package amap.location.data;

public final class LteCellRecord extends CellRecord {
    public int cid;
    public int earfcn;
    public int lac;
    public int pci;
    public int timingAdvance;

    @Override
    public final CellRecord copy() {
        // Only reliable is passed, because the constructor always sets valid to true.
        LteCellRecord lteCellRecord = new LteCellRecord(this.reliable);
        lteCellRecord.copyFrom(this);
        lteCellRecord.lac = this.lac;
        lteCellRecord.cid = this.cid;
        lteCellRecord.pci = this.pci;
        lteCellRecord.earfcn = this.earfcn;
        lteCellRecord.timingAdvance = this.timingAdvance;
        return lteCellRecord;
    }

    public LteCellRecord(boolean reliable) {
        super(reliable, true);
        this.lac = 0;
        this.cid = 0;
        // pci, earfcn and timingAdvance start at Integer.MAX_VALUE, while lac and cid start at 0.
        this.pci = Integer.MAX_VALUE;
        this.earfcn = Integer.MAX_VALUE;
        this.timingAdvance = Integer.MAX_VALUE;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public final String toString() {
        return "AmapCellLte{lac=" + this.lac + ", cid=" + this.cid + ", pci=" + this.pci + ", earfcn=" + this.earfcn + ", timingAdvance=" + this.timingAdvance + '}' + super.toString();
    }
}
