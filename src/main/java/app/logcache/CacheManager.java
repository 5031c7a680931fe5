/*
 * Keeps named TimedCache instances in a map and fans lookups, stores and config changes out to
 * them. Each fan-out method first copies the registered caches under the manager's lock through
 * snapshot, then calls each cache without that lock, so a fetch that waits on a pending load
 * blocks only its own caller. lookup returns the first non-null result in the snapshot's order.
 * store offers the value to every cache, and each one keeps it only if it is enabled and the key
 * passes its filters. CacheKey pairs a string key with a parameter object and is the key type of
 * every cache map.
 */
package app.logcache;

import java.util.ArrayList;
import java.util.HashMap;

public class CacheManager {
    /**
     * Result of a fetch. hit is true only when the key was already stored on the first check. A
     * result whose fetch waited for, or registered, a pending load has hit false, even if value
     * was filled in meanwhile.
     */
    static final class CacheResult {
        Object value;
        boolean hit;

        public CacheResult(Object value, boolean hit) {
            this.value = value;
            this.hit = hit;
        }
    }

    /**
     * Key of both the value map and the pending map in TimedCache, so equals and hashCode decide
     * which stored or pending entry a probe finds.
     */
    static final class CacheKey {
        String key;
        Object param;

        // param is compared by reference, key by value
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && CacheKey.class == obj.getClass()) {
                CacheKey cacheKey = (CacheKey) obj;
                // A null key equals only another null key, and then only with the very same param
                // object.
                if (this.key == null) {
                    if (cacheKey.key != null) {
                        return false;
                    }
                    return this.param == cacheKey.param;
                }
                if (this.key.equals(cacheKey.key) && this.param == cacheKey.param) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Equal keys share a param reference, so param.hashCode agrees for them. Example: null
            // key and null param give (0 + 31) * 31 + 0 = 961.
            return (((this.key == null ? 0 : this.key.hashCode()) + 31) * 31) + (this.param != null ? this.param.hashCode() : 0);
        }
    }

    /**
     * The defaults match TimedCache's own defaults, so applying a fresh config leaves a cache's
     * enabled, expiry and size settings unchanged. radius is read only by LocationCache.
     */
    static final class CacheConfig {
        private long expireTime;
        private boolean enabled;
        private double radius;
        private int maxSize;

        CacheConfig() {
            this.enabled = true;
            // Seconds: TimedCache divides elapsed milliseconds by 1000 before comparing, so 86400
            // is one day.
            this.expireTime = 86400;
            this.maxSize = 10;
            this.radius = 0.0d;
        }

        public final void setRadius(double d) {
            this.radius = d;
        }

        public final void setMaxSize(int i) {
            this.maxSize = i;
        }

        public final void setExpireTime(long j) {
            this.expireTime = j;
        }

        public final void setEnabled(boolean z) {
            this.enabled = z;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        public final long getExpireTime() {
            return this.expireTime;
        }

        public final int getMaxSize() {
            return this.maxSize;
        }

        public final double getRadius() {
            return this.radius;
        }
    }

    /**
     * volatile lets the unlocked first check in getInstance see a fully constructed instance.
     */
    private static volatile CacheManager instance;
    private HashMap<String, TimedCache> caches;

    public CacheManager() {
        this.caches = new HashMap<>();
    }

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one. The public
     * constructor still allows separate managers.
     */
    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * A second cache under the same name replaces the first.
     */
    public final synchronized void addCache(String str, TimedCache timedCache) {
        this.caches.put(str, timedCache);
    }

    public final synchronized TimedCache getCache(String str) {
        return this.caches.get(str);
    }

    // a copy to iterate outside the lock, so fetch's wait doesn't hold it
    private synchronized ArrayList<TimedCache> snapshot() {
        return new ArrayList<>(this.caches.values());
    }

    /**
     * True as soon as any cache's filter accepts the key's string, whether or not a value is
     * stored.
     */
    public final boolean isCached(CacheKey cacheKey) {
        if (cacheKey == null) {
            return false;
        }
        for (TimedCache timedCache : this.snapshot()) {
            if (timedCache != null && timedCache.matchesFilter(cacheKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * fetch on a filter-matching, enabled cache returns a non-null result even on a miss, after
     * marking the key pending. So the loop stops at the first such cache, and the caller should
     * store the loaded value so that the pending mark clears.
     */
    public final CacheResult lookup(CacheKey cacheKey) {
        if (cacheKey == null) {
            return null;
        }
        for (TimedCache timedCache : this.snapshot()) {
            if (timedCache != null) {
                CacheResult result = timedCache.fetch(cacheKey);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    /**
     * Each cache ignores a null key or one its filters reject.
     */
    public final void store(CacheKey cacheKey, Object obj) {
        for (TimedCache timedCache : this.snapshot()) {
            if (timedCache != null) {
                timedCache.put(cacheKey, obj);
            }
        }
    }

    /**
     * Changes only the named cache; an unknown name or a null argument does nothing.
     */
    public final void updateConfig(String str, CacheConfig cacheConfig) {
        if (str != null && cacheConfig != null) {
            TimedCache timedCache = this.getCache(str);
            if (timedCache != null) {
                timedCache.applyConfig(cacheConfig);
            }
        }
    }

    public final void applyConfig(CacheConfig cacheConfig) {
        if (cacheConfig != null) {
            for (TimedCache timedCache : this.snapshot()) {
                if (timedCache != null) {
                    timedCache.applyConfig(cacheConfig);
                }
            }
        }
    }
}
