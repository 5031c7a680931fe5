/*
 * Two static helpers: a haversine distance on a sphere of radius 6378137 m, and a pass-through to
 * ErrorReporter that the app classes' catch blocks use.
 */
package app.logcache;

import amap.location.data.ErrorReporter;

import com.amap.api.services.core.LatLonPoint;

public final class ErrorLogger2 {
    private static final double EARTH_RADIUS = 6378137.0d;

    /**
     * The great-circle (haversine) distance in metres.
     */
    public static double distance(LatLonPoint from, LatLonPoint to) {
        double lat1 = Math.toRadians(from.getLatitude());
        double lat2 = Math.toRadians(to.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(to.getLongitude() - from.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        // min(1, …) keeps rounding from pushing sqrt(h) above 1, where asin would give NaN. One
        // degree of latitude along a meridian gives about 111319 m.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0d, Math.sqrt(h)));
    }

    public static void logException(Throwable throwable, String classCode, String methodCode) {
        ErrorReporter.report(throwable, classCode, methodCode);
    }
}
