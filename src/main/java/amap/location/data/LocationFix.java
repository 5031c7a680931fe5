/*
 * A location sample whose distanceTo gives an approximate distance in metres between two fixes
 * using a flat projection.
 */
package amap.location.data;

public final class LocationFix {
    public float accuracy;
    public float bearing;
    public long createdAt;
    public byte kind;
    public long lastSeen = 0;
    public double latitude = 0.0d;
    public double longitude = 0.0d;
    public double earthRadius = 0.0d;
    public float speed = 0.0f;

    public final double distanceTo(LocationFix other) {
        if (other != null) {
            double lat1 = this.latitude;
            double lon1 = this.longitude;
            double lat2 = other.latitude;
            double lon2 = other.longitude;
            // Planar approximation with a radius that grows towards the equator
            double radius = (90.0d - lat1) * 21412.0d / 90.0d + 6356725.0d;
            double dx = (lon2 * 0.01745329238474369d - lon1 * 0.01745329238474369d)
                    * (Math.cos(3.1415927410125732d * lat1 / 180.0d) * radius);
            // Degree differences are converted to radians and scaled by the radius; at the equator
            // the radius is 6378137, so one degree of latitude gives about 111319.
            double dy = (lat2 * 0.01745329238474369d - lat1 * 0.01745329238474369d) * radius;
            return Math.pow(dy * dy + dx * dx, 0.5d);
        }
        return 0.0d;
    }
}
