/*
 * Plain mutable holder for one access point, filled by the caller field by field.
 */
package amap.location.data;

/**
 * One access point of a wifi scan. seenAt is the System.currentTimeMillis() of its sighting.
 */
public final class WifiRecord {
    public long mac;
    public String ssid;
    public int frequency;
    public int rssi;
    public short timeSlot;
    public long seenAt;
}
