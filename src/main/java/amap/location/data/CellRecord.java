/*
 * Base of every radio cell record. It carries the flags, signal, time and operator fields common
 * to all cell kinds; copy() is left to subclasses, and copyFrom() lets them take over these shared
 * fields in one call.
 */
package amap.location.data;

/**
 * State shared by every cell type. The operator codes are kept as the radio reports them and read
 * as ints by mcc() and mnc(), 0 when unknown.
 */
public abstract class CellRecord {
    public boolean reliable;
    public boolean valid;
    public boolean isNeighbor;
    public boolean isServing;
    public int signalStrength;
    public int signalQuality;
    public short timeSlot;
    /**
     * SystemClock.elapsedRealtime() of the last scan that saw this cell.
     */
    public long seenAt;
    public String countryCode;
    public String networkCode;

    public CellRecord(boolean reliable, boolean valid) {
        this.reliable = reliable;
        this.valid = valid;
    }

    public abstract CellRecord copy();

    /**
     * Copies every field declared here, so a subclass's copy() calls it and then sets only its own
     * fields; the operator Strings are shared by reference.
     */
    public final void copyFrom(CellRecord other) {
        this.reliable = other.reliable;
        this.valid = other.valid;
        this.isNeighbor = other.isNeighbor;
        this.isServing = other.isServing;
        this.signalStrength = other.signalStrength;
        this.signalQuality = other.signalQuality;
        this.timeSlot = other.timeSlot;
        this.seenAt = other.seenAt;
        this.countryCode = other.countryCode;
        this.networkCode = other.networkCode;
    }

    public final int mcc() {
        return toInt(this.countryCode);
    }

    public final int mnc() {
        return toInt(this.networkCode);
    }

    /**
     * Integer.parseInt throws NumberFormatException for null and for non-numeric text, and both
     * give 0. For example, "123" gives 123, "12a" gives 0, and "07" and "7" both give 7.
     */
    private static int toInt(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public String toString() {
        return "AmapCell{mcc=" + this.countryCode + ", mnc=" + this.networkCode + ", signalStrength=" + this.signalStrength + ", signalQuality=" + this.signalQuality + ", timeSlot=" + this.timeSlot + ", seenAt=" + this.seenAt + ", isServing=" + this.isServing + ", isNeighbor=" + this.isNeighbor + ", reliable=" + this.reliable + ", valid=" + this.valid + '}';
    }
}
