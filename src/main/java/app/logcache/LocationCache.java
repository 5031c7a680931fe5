/*
 * A TimedCache whose keys may carry a LocationKey param, so a probe near a stored point finds that
 * point's entry. hasEntry, getValue and removeEntry share one scan. A probe with null param uses
 * exact map lookup. Otherwise the scan walks keys in insertion order and takes the first whose
 * string key equals the probe's and whose stored LocationKey matches the probe's param. TimedCache
 * sends both its value map and its pending map through these overrides, so pending waits and
 * eviction use the nearness test too.
 */
package app.logcache;

import app.logcache.CacheManager.CacheConfig;
import app.logcache.CacheManager.CacheKey;

import com.amap.api.services.core.LatLonPoint;

import java.util.Iterator;
import java.util.LinkedHashMap;

final class LocationCache extends TimedCache {
    /**
     * A point plus the search radius used when this key is the probe.
     */
    static final class LocationKey {
        LatLonPoint point = null;
        double radius = 0.0d;

        public LocationKey(double latitude, double longitude, double radius) {
            this.point = new LatLonPoint(latitude, longitude);
            this.radius = radius;
        }

        // matches when the other key's point lies within the other key's radius
        public final boolean matches(Object obj) {
            boolean matched = false;
            if (this == obj) {
                matched = true;
            } else if (obj != null && LocationKey.class == obj.getClass()) {
                LocationKey other = (LocationKey) obj;
                if (this.point == other.point) {
                    matched = true;
                } else if (this.point != null && ErrorLogger2.distance(this.point, other.point) <= other.radius) {
                    matched = true;
                }
            }
            return matched;
        }
    }

    /**
     * Set from the config and read only through getRadius. Matching uses the probe's own
     * LocationKey radius instead.
     */
    private double radius;

    public LocationCache(String... filters) {
        super(filters);
        this.radius = 0.0d;
    }

    @Override
    protected final boolean hasEntry(LinkedHashMap<CacheKey, Object> linkedHashMap, CacheKey cacheKey) {
        if (linkedHashMap != null) {
            // Without a param, only an exact CacheKey equal, with a null stored param, is found.
            if (cacheKey.param == null) {
                return super.hasEntry(linkedHashMap, cacheKey);
            }
            String name = cacheKey.key;
            for (CacheKey stored : linkedHashMap.keySet()) {
                if (stored != null) {
                    String storedName = stored.key;
                    if (storedName != null && storedName.equals(name)) {
                        Object param = stored.param;
                        // Stored keys whose param is not a LocationKey never match a probe that
                        // has a param, and a probe param of another class fails the class check in
                        // matches.
                        if ((param instanceof LocationKey) && ((LocationKey) param).matches(cacheKey.param)) {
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
        // Base fields are applied first, then the radius is taken from the same config.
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
            String name = cacheKey.key;
            for (CacheKey stored : linkedHashMap.keySet()) {
                if (stored != null) {
                    String storedName = stored.key;
                    if (storedName != null && storedName.equals(name)) {
                        Object param = stored.param;
                        if ((param instanceof LocationKey) && ((LocationKey) param).matches(cacheKey.param)) {
                            return linkedHashMap.get(stored);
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
        String name = cacheKey.key;
        CacheKey found = null;
        if (cacheKey.param == null) {
            return super.removeEntry(linkedHashMap, cacheKey);
        }
        Iterator<CacheKey> it = linkedHashMap.keySet().iterator();
        while (true) {
            if (it.hasNext()) {
                CacheKey stored = it.next();
                if (stored != null) {
                    String storedName = stored.key;
                    if (storedName != null && storedName.equals(name)) {
                        Object param = stored.param;
                        if ((param instanceof LocationKey) && ((LocationKey) param).matches(cacheKey.param)) {
                            found = stored;
                            break;
                        }
                    }
                }
            } else {
                break;
            }
        }
        // The removal happens after the loop, because removing through the map while its key
        // iterator is live would make the next call to the iterator throw a
        // ConcurrentModificationException.
        if (found != null) {
            return linkedHashMap.remove(found);
        }
        return null;
    }
}
