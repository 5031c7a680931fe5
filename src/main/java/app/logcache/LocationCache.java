package app.logcache;

import app.logcache.CacheManager.CacheConfig;
import app.logcache.CacheManager.CacheKey;

import com.amap.api.services.core.LatLonPoint;

import java.util.Iterator;
import java.util.LinkedHashMap;

final class LocationCache extends TimedCache {
    static final class LocationKey {
        LatLonPoint point = null;
        double radius = 0.0d;

        public LocationKey(double d, double d2, double d3) {
            this.point = new LatLonPoint(d, d2);
            this.radius = d3;
        }

        // matches when the other key's point lies within the other key's radius
        public final boolean matches(Object obj) {
            boolean z = false;
            if (this == obj) {
                z = true;
            } else if (obj != null && LocationKey.class == obj.getClass()) {
                LatLonPoint latLonPoint = this.point;
                LocationKey locationKey = (LocationKey) obj;
                LatLonPoint latLonPoint2 = locationKey.point;
                // The same reference matches, including both points null. A null own point with a
                // non-null other never matches.
                if (latLonPoint == latLonPoint2) {
                    z = true;
                } else if (latLonPoint != null && ErrorLogger2.distance(latLonPoint, latLonPoint2) <= locationKey.radius) {
                    z = true;
                }
            }
            return z;
        }
    }

    /**
     * Set from config. Matching uses the radius inside each looked-up LocationKey instead.
     */
    private double radius;

    public LocationCache(String... strArr) {
        super(strArr);
        this.radius = 0.0d;
        this.radius = 0.0d;
    }

    @Override
    protected final boolean hasEntry(LinkedHashMap<CacheKey, Object> linkedHashMap, CacheKey cacheKey) {
        if (linkedHashMap != null) {
            if (cacheKey.param == null) {
                return super.hasEntry(linkedHashMap, cacheKey);
            }
            String str = cacheKey.key;
            for (CacheKey cacheKey2 : linkedHashMap.keySet()) {
                if (cacheKey2 != null) {
                    String str2 = cacheKey2.key;
                    if (str2 != null && str2.equals(str)) {
                        Object obj = cacheKey2.param;
                        if ((obj instanceof LocationKey) && ((LocationKey) obj).matches(cacheKey.param)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final void applyConfig(CacheConfig cacheConfig) {
        super.applyConfig(cacheConfig);
        // Needs a non-null config: super ignores null, but getRadius would throw.
        this.radius = cacheConfig.getRadius();
    }

    public final double getRadius() {
        return this.radius;
    }

    @Override
    protected final Object getValue(LinkedHashMap<CacheKey, Object> linkedHashMap, CacheKey cacheKey) {
        if (linkedHashMap != null) {
            if (cacheKey.param == null) {
                return super.getValue(linkedHashMap, cacheKey);
            }
            String str = cacheKey.key;
            for (CacheKey cacheKey2 : linkedHashMap.keySet()) {
                if (cacheKey2 != null) {
                    String str2 = cacheKey2.key;
                    if (str2 != null && str2.equals(str)) {
                        Object obj = cacheKey2.param;
                        if ((obj instanceof LocationKey) && ((LocationKey) obj).matches(cacheKey.param)) {
                            return linkedHashMap.get(cacheKey2);
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected final Object removeEntry(LinkedHashMap<CacheKey, Object> linkedHashMap, CacheKey cacheKey) {
        if (linkedHashMap == null || cacheKey == null) {
            return null;
        }
        String str = cacheKey.key;
        CacheKey cacheKey2 = null;
        if (cacheKey.param == null) {
            return super.removeEntry(linkedHashMap, cacheKey);
        }
        Iterator it = linkedHashMap.keySet().iterator();
        while (true) {
            if (it.hasNext()) {
                CacheKey cacheKey3 = (CacheKey) it.next();
                if (cacheKey3 != null) {
                    String str2 = cacheKey3.key;
                    if (str2 != null && str2.equals(str)) {
                        Object obj = cacheKey3.param;
                        if ((obj instanceof LocationKey) && ((LocationKey) obj).matches(cacheKey.param)) {
                            cacheKey2 = cacheKey3;
                            break;
                        }
                    }
                }
            } else {
                break;
            }
        }
        if (cacheKey2 != null) {
            return linkedHashMap.remove(cacheKey2);
        }
        return null;
    }
}
