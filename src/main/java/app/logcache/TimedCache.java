/*
 * A filtered, size-bounded cache. A key is accepted only if its string contains one of the filter
 * substrings, entries are evicted oldest-first once maxSize is reached, and the whole value map is
 * cleared once more than expireSeconds have passed since the last clear. lock guards cacheMap and
 * pendingLock guards pendingMap. The only nesting takes lock inside pendingLock, in isStored
 * during fetch's wait, and put releases lock before taking pendingLock. Subclasses change key
 * matching through hasEntry, getValue and removeEntry, which serve both maps.
 */
package app.logcache;

import app.logcache.CacheManager.CacheConfig;
import app.logcache.CacheManager.CacheKey;
import app.logcache.CacheManager.CacheResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * cacheMap holds values, and pendingMap marks keys some caller is loading. A miss registers its
 * key as pending, and later fetches of that key wait until put stores it, or until
 * PENDING_TIMEOUT_MILLIS have passed: then the load is taken as failed, and the waiter gets a miss
 * and loads the key itself under the same mark.
 */
class TimedCache {
    /**
     * The loop waits in 1000 ms slices, so a waiter rechecks at least once a second and stops
     * after about three seconds.
     */
    private static final long PENDING_TIMEOUT_MILLIS = 3000L;
    private boolean enabled;
    private ArrayList<String> filters;
    private long expireSeconds;
    private int maxSize;
    /**
     * Expiry is for the whole map, counted from this timestamp, not per entry.
     */
    private long lastClearTime;
    private final Object lock;
    private final LinkedHashMap<CacheKey, Object> cacheMap;
    private final Object pendingLock;
    private final LinkedHashMap<CacheKey, Object> pendingMap;

    /**
     * Null filters are dropped. With no filters, matchesFilter rejects every key and the cache
     * never stores anything.
     */
    public TimedCache(final String... listFilter) {
        this.enabled = true;
        this.expireSeconds = 86400;
        this.maxSize = 10;
        this.lastClearTime = 0;
        this.cacheMap = new LinkedHashMap();
        this.lock = new Object();
        this.pendingMap = new LinkedHashMap();
        this.pendingLock = new Object();
        this.filters = new ArrayList();
        this.lastClearTime = System.currentTimeMillis();
        this.cacheMap.clear();
        this.filters.clear();
        for (String filter : listFilter) {
            if (filter != null) {
                this.filters.add(filter);
            }
        }
    }

    /**
     * Callers hold lock. Integer division truncates. Example: with 86400 seconds, 86400500 ms
     * elapsed gives 86400, which is not greater, so nothing is cleared, while 86401000 ms gives
     * 86401 and clears.
     */
    private void clearExpired() {
        long now = System.currentTimeMillis();
        long elapsedSeconds = (now - this.lastClearTime) / 1000;
        if (elapsedSeconds > this.expireSeconds) {
            this.cacheMap.clear();
            this.lastClearTime = now;
        }
    }

    /**
     * Returns null when disabled or filtered out; otherwise always a non-null result.
     */
    public final CacheResult fetch(final CacheKey key) {
        if (this.enabled) {
            if (!this.matchesFilter(key)) {
                return null;
            }
            synchronized (this.lock) {
                this.clearExpired();
                if (this.hasEntry(this.cacheMap, key)) {
                    return new CacheResult(this.getValue(this.cacheMap, key), true);
                }
            }
            synchronized (this.pendingLock) {
                if (this.hasEntry(this.pendingMap, key)) {
                    // another caller is loading this key; wait until it is stored, no longer pending
                    // or the deadline has passed
                    long deadline = System.currentTimeMillis() + PENDING_TIMEOUT_MILLIS;
                    // Conditions are rechecked on every wake, since wait may return spuriously or
                    // by timeout. put calls notify, not notifyAll, so with several waiters only
                    // one wakes per store and the rest rely on the 1000 ms slice.
                    while (!this.isStored(key) && this.hasEntry(this.pendingMap, key) && System.currentTimeMillis() < deadline) {
                        try {
                            this.pendingLock.wait(1000L);
                        } catch (InterruptedException ex) {
                            ex.printStackTrace();
                            // Restores the interrupt flag and stops waiting; the caller then gets
                            // a miss.
                            Thread.currentThread().interrupt();
                            break;
                        }
                    }
                } else {
                    // The first caller to miss becomes the loader and must put the value so that
                    // waiters are released.
                    this.pendingMap.put(key, null);
                }
            }
            synchronized (this.lock) {
                return new CacheResult(this.getValue(this.cacheMap, key), false);
            }
        }
        return null;
    }

    private boolean isStored(final CacheKey key) {
        synchronized (this.lock) {
            return this.hasEntry(this.cacheMap, key);
        }
    }

    /**
     * A smaller maxSize does not shrink the map at once. Each later put evicts at most one entry.
     */
    public void applyConfig(final CacheConfig config) {
        if (config != null) {
            this.enabled = config.isEnabled();
            this.expireSeconds = config.getExpireTime();
            this.maxSize = config.getMaxSize();
        }
    }

    public final void put(final CacheKey key, final Object value) {
        if (this.enabled && key != null) {
            if (!this.matchesFilter(key)) {
                return;
            }
            synchronized (this.lock) {
                int size = this.cacheMap.size();
                // when full, evict the oldest entry
                if (size > 0 && size >= this.maxSize) {
                    Set<CacheKey> set = this.cacheMap.keySet();
                    CacheKey oldest = null;
                    for (CacheKey candidate : set) {
                        if (candidate != null) {
                            oldest = candidate;
                            break;
                        }
                    }
                    this.removeEntry(this.cacheMap, oldest);
                }
                // Expiry is checked after eviction, so a stale map is wiped before the new value
                // goes in.
                this.clearExpired();
                this.cacheMap.put(key, value);
            }
            synchronized (this.pendingLock) {
                // Clears the pending mark and wakes one waiter, which then finds the key stored.
                this.removeEntry(this.pendingMap, key);
                this.pendingLock.notify();
            }
        }
    }

    /**
     * Exact CacheKey equality; LocationCache overrides this to match nearby points.
     */
    protected boolean hasEntry(final LinkedHashMap<CacheKey, Object> linkedHashMap, final CacheKey key) {
        return linkedHashMap != null && linkedHashMap.containsKey(key);
    }

    protected Object getValue(final LinkedHashMap<CacheKey, Object> linkedHashMap, final CacheKey key) {
        if (linkedHashMap != null) {
            return linkedHashMap.get(key);
        }
        return null;
    }

    /**
     * Substring test. Example: filter "geo" accepts the key "regeocode". A null key string is
     * always rejected.
     */
    public final boolean matchesFilter(final CacheKey key) {
        if (key.key != null) {
            final Iterator<String> iterator = this.filters.iterator();
            while (iterator.hasNext()) {
                final String s = iterator.next();
                if (s != null && key.key.contains(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected Object removeEntry(final LinkedHashMap<CacheKey, Object> linkedHashMap, final CacheKey key) {
        if (linkedHashMap != null && key != null) {
            return linkedHashMap.remove(key);
        }
        return null;
    }
}
